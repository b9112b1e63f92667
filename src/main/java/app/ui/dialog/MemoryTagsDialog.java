/*
 * Lets the user pick tags for a group of memory items in a full-screen dialog and writes the
 * resulting tag-to-memory mappings back through SettingsProvider. showDialog inflates the layout
 * and wires up the toolbar, search field and list. The list is loaded from getAllTags, and only
 * after that are the mappers already stored for these memories fetched. Clicking a chip adds the
 * tag to or removes it from tags, typing filters the chips and can create a new tag, and leaving
 * through back or the navigation icon inserts the missing mappings. The delete action instead
 * removes every mapping of these memories; tags is the shared state read by the adapter, the sort
 * and the save.
 */
package app.ui.dialog;

import kotlin.Unit;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.SettingsProvider;
import app.databinding.TagsBinding;
import app.dialog.ThemedAlertBuilder;
import app.dialog.ThemedDialog;
import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;
import app.util.ColorUtils;
import app.util.ProgressHuds;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Tag;
import com.ixnetro.memorize.data.database.entity.TagMapper;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.kaopiz.kprogresshud.KProgressHUD;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class MemoryTagsDialog {
    private Context context;
    private List<MemoryItem> memories;
    private SettingsProvider database;
    /**
     * Tags chosen for the memories in this session; starts empty, grows or shrinks through chip
     * clicks and addTag, and decides both chip selection and what saveTagMappers writes.
     */
    private List<Tag> tags;
    /**
     * Mappings already stored for the memories; stays empty until the query in
     * loadMemoryTagMappers emits, and is used only to skip duplicates on save.
     */
    private List<TagMapper> tagMappers;
    private final List<Long> memoryIds;
    private TagAdapter adapter;
    private TagsBinding b;
    private Dialog dialog;
    /**
     * Every tag shown in the list; after loadAllTags it is the very list the adapter holds as
     * filteredTags, so filtering rewrites it in place.
     */
    private List<Tag> selectedTags;

    /**
     * Collects each memory's id, in input order, into memoryIds for the delete path; no query runs
     * until showDialog.
     */
    public MemoryTagsDialog(final Context context, final List<MemoryItem> memories) {
        this.tagMappers = Collections.emptyList();
        this.context = context;
        this.memories = memories;
        this.database = ContextKt.getAppComponent(this.context);
        this.tags = new ArrayList<Tag>();
        this.selectedTags = new ArrayList<Tag>();
        final Iterable<MemoryItem> iterable = memories;
        final Collection<Long> collection = new ArrayList<Long>(memories.size());
        final Iterator<MemoryItem> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            collection.add(iterator.next().getMemoryId());
        }
        this.memoryIds = (List<Long>)collection;
    }

    public final void showDialog() {
        // Back press both runs the superclass handling and starts saveTagMappers, so back and the
        // toolbar navigation icon both store the choices.
        this.dialog = new ThemedDialog(this.context, R.style.FullScreenDialog) {
            @Override
            public void onBackPressed() {
                super.onBackPressed();
                MemoryTagsDialog.this.saveTagMappers();
            }
        };
        final ViewDataBinding e = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.dialog_tags, (ViewGroup)null, false);
        this.b = (TagsBinding)e;
        this.dialog.setContentView(this.b.getRoot());
        this.setupToolbarAndList();
        this.dialog.show();
    }

    private final void setupToolbarAndList() {
        // Group, id and order are all 1, and the click listener checks the order; show-as-action 2
        // keeps the delete icon always in the toolbar.
        this.b.toolbar.getMenu().add(1, 1, 1, R.string.delete).setIcon(R.drawable.ic_action_delete_white).setShowAsAction(2);
        // Goes through onBackPressed rather than dismiss so that the save in the override runs.
        this.b.toolbar.setNavigationOnClickListener(view -> this.dialog.onBackPressed());
        this.b.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getOrder() == 1) {
                this.showDeleteConfirmDialog();
            }
            return false;
        });
        final FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this.context);
        // Row direction (0) with centred justification (2) lays the tags out as wrapping chips.
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setJustifyContent(2);
        this.b.recyclerView.setLayoutManager(flexboxLayoutManager);
        this.b.fab.setOnClickListener(view -> this.addTag());
        // The search listener calls adapter, which loadAllTags assigns only once its query emits.
        this.setupSearchField();
        this.loadAllTags();
    }

    private final void loadAllTags() {
        CommonExtensionsKt.applySchedulers(this.database.getAllTags()).subscribe(list -> {
            this.selectedTags = list;
            // Sorting needs at least two elements; Boolean.compare orders false before true, so
            // negating contains puts members of tags ahead, and the stable sort keeps database
            // order within each group.
            if (list.size() > 1) {
                // Tags already chosen for the memories come first
                Collections.sort(list, (tag, tag1) -> Boolean.compare(!this.tags.contains(tag), !this.tags.contains(tag1)));
            }
            this.adapter = new TagAdapter(this.selectedTags);
            this.b.recyclerView.setAdapter(this.adapter);
            this.updateEmptyState();
            // Mappers are fetched only after the list is in place; nothing else starts this load.
            this.loadMemoryTagMappers();
        }, throwable -> throwable.printStackTrace());
    }

    private final void setupSearchField() {
        this.b.editText.setHorizontalScrollBarEnabled(false);
        this.b.editText.setImeOptions(6);
        // Input type 1 is the plain text class.
        this.b.editText.setRawInputType(1);
        CommonExtensionsKt.setOnTextChanged(this.b.editText, s -> {
            // Filters on the trimmed text, while the add check below uses containsTitle, which is
            // case-sensitive where filter is not: with a tag "Work", typing "work" both lists that
            // tag and shows the button.
            this.adapter.filter(StringsKt.trim(s).toString());
            // The add button is only offered for a non-blank title that no tag has yet
            if (!this.adapter.containsTitle(s) && StringsKt.trim(s).toString().length() != 0) {
                this.b.fab.setVisibility(0);
            } else {
                this.b.fab.setVisibility(8);
            }
            return Unit.INSTANCE;
        });
        this.b.editText.setOnEditorActionListener((textView, n, keyEvent) -> {
            // Only the Done action (6) is handled; returning true consumes it so the default
            // handling doesn't run.
            if (n != 6) {
                return false;
            }
            // A visible button means the text is new, so Done creates the tag; otherwise a
            // non-blank entry matches an existing title and a long toast (duration 1) says so.
            if (this.b.fab.getVisibility() == 0) {
                this.addTag();
            }
            else if (StringsKt.trim(String.valueOf(this.b.editText.getText())).toString().length() != 0) {
                Toast.makeText(this.context, R.string.tag_exists, 1).show();
            }
            return true;
        });
        this.b.editText.requestFocus();
    }

    private final void updateEmptyState() {
        View view;
        int visibility;
        // titleText shows only while selectedTags is empty.
        if (this.selectedTags.isEmpty()) {
            view = this.b.titleText;
            visibility = 0;
        } else {
            view = this.b.titleText;
            visibility = 8;
        }
        view.setVisibility(visibility);
    }

    private final void addTag() {
        // The title is stored untrimmed, so spaces typed around it stay in the tag, while the
        // duplicate check compares trimmed titles.
        final String value = String.valueOf(this.b.editText.getText());
        final Tag tag = new Tag(value);
        CommonExtensionsKt.applySchedulers(this.database.insertTag(tag)).subscribe(id -> {
            // The id from insertTag must be set before the tag is used, since saveTagMappers
            // builds mappers from tag.getId().
            tag.setId(id);
            final Editable text = this.b.editText.getText();
            if (text != null) {
                text.clear();
            }
            // A new tag counts as chosen, so the sort below moves it to the front with the other
            // chosen tags.
            this.tags.add(tag);
            this.selectedTags.add(tag);
            final List<Tag> list = this.selectedTags;
            if (list.size() > 1) {
                Collections.sort(list, (tag1, tag2) -> Boolean.compare(!this.tags.contains(tag1), !this.tags.contains(tag2)));
            }
            // A new adapter is needed because allTags is a snapshot copied in the constructor; the
            // old adapter would not know the new tag.
            this.adapter = new TagAdapter(this.selectedTags);
            this.updateEmptyState();
            this.b.recyclerView.setAdapter(this.adapter);
            this.b.fab.setVisibility(8);
            // 6 is EditorInfo.IME_ACTION_DONE.
            this.b.editText.setImeOptions(6);
        }, throwable -> throwable.printStackTrace());
    }

    private final void loadMemoryTagMappers() {
        final KProgressHUD progress = ProgressHuds.Companion.createSpinner(this.context, true);
        // The callable subscribes to the query and returns that Disposable, so the outer stream,
        // and with it the spinner, ends once the subscription is set up; tagMappers is assigned
        // whenever the query emits.
        CommonExtensionsKt.applySchedulers(Observable.fromCallable(() -> {
            final List<Long> ids = new ArrayList<Long>(this.memories.size());
            for (final MemoryItem item : this.memories) {
                ids.add(item.getMemoryId());
            }
            return this.database.getTagMappersByMemories(ids).subscribe(list -> {
                this.tagMappers = list;
            }, throwable -> {
                progress.dismiss();
                throwable.printStackTrace();
            });
        })).subscribe(result -> progress.dismiss(), throwable -> {
            progress.dismiss();
            throwable.printStackTrace();
        });
    }

    private final void deleteTagMappers() {
        final KProgressHUD progress = ProgressHuds.Companion.createSpinner(this.context, true);
        // Deletes all mappings of memoryIds, then maps the result to refreshMemories before the
        // dialog closes; the dialog is dismissed directly, so no save follows.
        CommonExtensionsKt.applySchedulers(this.database.deleteTagMappersByMemoryIds(this.memoryIds).map(count -> this.database.refreshMemories(this.memoryIds))).subscribe(count -> {
            progress.dismiss();
            this.dialog.dismiss();
        }, throwable -> {
            progress.dismiss();
            throwable.printStackTrace();
        });
    }

    private final void saveTagMappers() {
        final KProgressHUD progress = ProgressHuds.Companion.createSpinner(this.context, true);
        CommonExtensionsKt.applySchedulers(Observable.fromCallable(() -> {
            // Only mappings that don't exist yet are inserted
            final List<TagMapper> list = new ArrayList<TagMapper>();
            // Cross product of chosen tags and memories: 2 tags and 3 memories give 6 candidates,
            // minus any equal to a stored mapper under TagMapper's equals. Mappings of tags not in
            // tags are left untouched, so deselecting a tag removes nothing.
            for (final Tag tag : this.tags) {
                for (final MemoryItem item : this.memories) {
                    final TagMapper mapper = new TagMapper(item.getMemoryId(), tag.getId());
                    if (!this.tagMappers.contains(mapper)) {
                        list.add(mapper);
                    }
                }
            }
            // blockingFirst waits for the insert inside the callable, so the refresh runs only
            // after the rows are written.
            this.database.insertAllTagMappers(list).blockingFirst();
            final Collection<Long> collection = new ArrayList<Long>(this.memories.size());
            for (final MemoryItem item : this.memories) {
                collection.add(item.getMemoryId());
            }
            return this.database.refreshMemories(new ArrayList<Long>(collection));
        })).subscribe(count -> {
            progress.dismiss();
            this.dialog.dismiss();
        }, throwable -> {
            progress.dismiss();
            throwable.printStackTrace();
        });
    }

    private final void showDeleteConfirmDialog() {
        final ThemedAlertBuilder builder = new ThemedAlertBuilder(this.context);
        builder.setMessage(R.string.delete_tags_for_selected_memories);
        // Closes the prompt first, then starts the delete, which closes the tag dialog when it
        // finishes.
        builder.setPositiveButton(R.string.yes, (dialogInterface, which) -> {
            dialogInterface.dismiss();
            this.deleteTagMappers();
        });
        builder.setNegativeButton(R.string.cancel, (dialogInterface, which) -> dialogInterface.cancel());
        builder.show();
    }

    private final class TagAdapter extends RecyclerView.Adapter<TagAdapter.ViewHolder> {
        private LayoutInflater inflater;
        /**
         * Private copy of the list taken at construction; it is the source for filter and
         * containsTitle.
         */
        private List<Tag> allTags;
        /**
         * The caller's list itself, not a copy, so changes here show up in selectedTags.
         */
        private List<Tag> filteredTags;

        public TagAdapter(final List<Tag> list) {
            super();
            this.inflater = LayoutInflater.from(MemoryTagsDialog.this.context);
            this.allTags = new ArrayList<Tag>();
            this.filteredTags = list;
            this.allTags.addAll(list);
        }

        @Override
        public int getItemCount() {
            return this.filteredTags.size();
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final int n) {
            final Tag tag = this.filteredTags.get(n);
            viewHolder.getTitleView().setBackground(ColorUtils.instance.createBackgroundDrawable(MemoryTagsDialog.this.context));
            // Selection comes from membership in tags, so it survives rebinding and filtering.
            viewHolder.getTitleView().setSelected(MemoryTagsDialog.this.tags.contains(tag));
            viewHolder.getTitleView().setText(tag.getTitle());
            viewHolder.itemView.setOnClickListener(view -> {
                // Flips the view using the state before the change, then updates tags to match.
                viewHolder.getTitleView().setSelected(!MemoryTagsDialog.this.tags.contains(tag));
                if (MemoryTagsDialog.this.tags.contains(tag)) {
                    MemoryTagsDialog.this.tags.remove(tag);
                }
                else {
                    MemoryTagsDialog.this.tags.add(tag);
                }
            });
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
            final View inflate = this.inflater.inflate(R.layout.list_item_tag, viewGroup, false);
            return new ViewHolder(inflate);
        }

        /**
         * Compares trimmed titles exactly against allTags, not the filtered view; null titles
         * become null entries and never match a trimmed string.
         */
        public final boolean containsTitle(final String s) {
            final Iterable<Tag> iterable = this.allTags;
            final Collection<String> collection = new ArrayList<String>(this.allTags.size());
            final Iterator<Tag> iterator = iterable.iterator();
            while (iterator.hasNext()) {
                final String title = iterator.next().getTitle();
                collection.add(title != null ? StringsKt.trim(title).toString() : null);
            }
            return new ArrayList<String>(collection).contains(StringsKt.trim(s).toString());
        }

        /**
         * Rebuilds filteredTags from allTags in place: an empty query restores everything,
         * otherwise titles containing the query are kept, both lowercased with the default locale,
         * so "wo" keeps "Work" and "Homework".
         */
        public final void filter(final String s) {
            final Locale default1 = Locale.getDefault();
            final CharSequence charSequence = s.toLowerCase(default1);
            final List<Tag> filteredTags = this.filteredTags;
            // Clearing filteredTags also clears selectedTags, since they are the same list.
            filteredTags.clear();
            if (charSequence.length() == 0) {
                this.filteredTags.addAll(this.allTags);
            }
            else {
                final Collection<Tag> collection = new ArrayList<Tag>();
                final Iterator<Tag> iterator = this.allTags.iterator();
                while (iterator.hasNext()) {
                    final Tag next = iterator.next();
                    final String s2 = next.getTitle();
                    String lowerCase;
                    if (s2 != null) {
                        final Locale default2 = Locale.getDefault();
                        lowerCase = s2.toLowerCase(default2);
                    }
                    else {
                        lowerCase = null;
                    }
                    if (StringsKt.contains(lowerCase, charSequence, false)) {
                        collection.add(next);
                    }
                }
                final Iterator<Tag> iterator2 = collection.iterator();
                while (iterator2.hasNext()) {
                    this.filteredTags.add(iterator2.next());
                }
            }
            // The whole list is rebound because the items are replaced wholesale.
            this.notifyDataSetChanged();
        }

        public final class ViewHolder extends RecyclerView.ViewHolder {
            private TextView titleView;

            public ViewHolder(final View view) {
                super(view);
                // Looks up the title view once per holder so binding doesn't search the layout
                // again.
                final View viewById = view.findViewById(R.id.tvTagTitle);
                this.titleView = (TextView)viewById;
            }

            public final TextView getTitleView() {
                return this.titleView;
            }
        }
    }
}
