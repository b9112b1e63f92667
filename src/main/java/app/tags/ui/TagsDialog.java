/*
 * Full-screen dialog that lists the tags from repository.getAllTags() in a flexbox layout, narrows
 * that list as the user types, and inserts the typed text as a new tag. show() must run first: it
 * creates the dialog and binding, and setupViews then wires the toolbar, list, add button and
 * search field and starts an asynchronous load. The dialog's tags list is the same object the
 * current TagAdapter displays and filters, so filtering rewrites it in place. Loading and adding
 * each build a new adapter over that list.
 */
package app.tags.ui;

import kotlin.Unit;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.data.SettingsProvider;
import app.databinding.ListScreenBinding;
import app.dialog.ThemedDialog;
import app.ext.AdViewKt;
import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;
import app.util.ColorUtils;

import kotlin.collections.CollectionsKt;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Tag;
import com.ixnetro.memorize.views.theme.MemorizeEditText;
import com.google.android.flexbox.FlexboxLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

import io.reactivex.schedulers.Schedulers;

public final class TagsDialog {

    private final SettingsProvider repository;
    private Dialog dialog;
    private ListScreenBinding binding;
    private Context context;
    /**
     * Starts empty and is replaced by the loaded list. Each new TagAdapter uses this same object
     * as its visibleTags, so filter() clears and refills it.
     */
    private List<Tag> tags = new ArrayList<Tag>();
    /**
     * Null until loadTags delivers, which is why SearchTextListener checks it before filtering.
     */
    private TagAdapter adapter;

    public TagsDialog(Context context) {
        super();
        this.context = context;
        repository = ContextKt.getAppComponent(context);
    }

    // Accessors used by SearchTextListener.
    public static final TagAdapter getAdapter(TagsDialog $this) {
        return $this.adapter;
    }

    public static final ListScreenBinding getBinding(TagsDialog $this) {
        return $this.binding;
    }


    private void loadTags() {
        // On success, the loaded list and a fresh adapter replace the old ones and the empty label
        // is updated. An error is only printed, so after a failed first load the adapter stays
        // null.
        CommonExtensionsKt.applySchedulers(repository.getAllTags())
                .subscribe(
                        tags -> {
                            this.tags = tags;
                            this.adapter = new TagAdapter(tags);
                            binding.recyclerView.setAdapter(adapter);
                            updateEmptyState();
                        }, Throwable::printStackTrace);
    }

    private void setupSearch() {
        binding.editText.setHorizontalScrollBarEnabled(false);
        binding.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.editText.setRawInputType(InputType.TYPE_CLASS_TEXT);

        MemorizeEditText editText = binding.editText;

        CommonExtensionsKt.setOnTextChanged(
                editText, new SearchTextListener());

        // Done adds the tag when the add button is showing. SearchTextListener shows that button
        // only for non-blank text that matches no existing title. Otherwise, non-blank text gets
        // the tag_exists toast and blank text is ignored. Done is consumed in every case, and
        // other actions return false so the default handling runs.
        binding.editText.setOnEditorActionListener(((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_DONE) {
                if (binding.fab.getVisibility() == View.VISIBLE) {
                    addTag();
                } else if (!StringsKt.trim(String.valueOf(binding.editText.getText())).toString().isEmpty()) {
                    Toast.makeText(context, R.string.tag_exists, Toast.LENGTH_LONG).show();
                }
                return true;
            }

            return false;
        }));

        binding.editText.requestFocus();
    }

    private void setupViews() {
        AdViewKt.loadAd(binding.adView);

        binding.toolbar.setNavigationOnClickListener(v -> dialog.onBackPressed());

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(0);
        layoutManager.setJustifyContent(2);
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.fab.setOnClickListener(v -> addTag());

        // Search is wired before loadTags starts. Until the load completes, the text listener
        // finds no adapter and returns at once.
        setupSearch();
        loadTags();
    }

    private void addTag() {
        String title = String.valueOf(binding.editText.getText());
        // The tag is built from the text as typed, without trimming. Its id is set only once the
        // insert reports one.
        Tag tag = new Tag(title);

        repository
                .insertTag(tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        id -> {
                            // The id from insertTag is written back onto the same object that is
                            // then added to the list.
                            tag.setId(id);

                            // The clear runs before tags.add because tags is the old adapter's
                            // visibleTags, which the typed text had narrowed. When the clear
                            // reaches SearchTextListener, filtering on empty text refills tags
                            // from that adapter's allTags, so the new tag joins the full list.
                            Editable text = binding.editText.getText();
                            if (text != null) text.clear();
                            tags.add(tag);
                            // Sorts in Tag's natural order, so the new tag takes its sorted place
                            // rather than sitting at the end.
                            CollectionsKt.sort(tags);
                            // A new adapter is needed because each adapter's allTags is copied
                            // when it is built, so only a fresh one includes the new tag in later
                            // filtering.
                            adapter = new TagAdapter(tags);
                            updateEmptyState();
                            binding.recyclerView.setAdapter(adapter);
                            // The field is empty now, so the add button is hidden to match.
                            binding.fab.setVisibility(View.GONE);
                            binding.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                        }, Throwable::printStackTrace);
    }

    private void updateEmptyState() {
        // titleText shows only while the list holds no tags, for example when the load returns
        // nothing.
        if (tags.isEmpty()) {
            binding.titleText.setVisibility(View.VISIBLE);
        } else {
            binding.titleText.setVisibility(View.GONE);
        }
    }

    public final Context getContext() {
        return context;
    }

    public final void show() {
        // Every call creates a new dialog and binding. All of the setup reads binding, so
        // setupViews has to follow the inflate.
        dialog = new ThemedDialog(context, R.style.FullScreenDialog);

        binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_tags, null, false);
        dialog.setContentView(binding.getRoot());
        setupViews();

        dialog.show();
    }

    public final class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagViewHolder> {

        private LayoutInflater inflater;
        // The list handed in is shown and narrowed by filter(); allTags keeps every tag.
        private List<Tag> visibleTags;
        private List<Tag> allTags = new ArrayList<Tag>();

        public TagAdapter(List<Tag> tags) {
            super();
            inflater = LayoutInflater.from(TagsDialog.this.getContext());
            this.visibleTags = tags;
            // Because allTags is a snapshot, tags added to the shared list afterwards reach
            // filtering only through a new adapter.
            allTags.addAll(tags);
        }

        @Override
        public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = inflater.inflate(R.layout.list_item_tag, parent, false);
            return new TagViewHolder(v);

        }

        public final boolean containsTitle(String s) {
            // Collects the titles of allTags, not the filtered rows, and tests exact,
            // case-sensitive equality. With a tag "Work", the text "Work" is found but "work" is
            // not.
            Collection<String> titles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allTags, 10));
            for (Tag tag : allTags) {
                titles.add(tag.getTitle());
            }
            return CollectionsKt.toMutableList(titles).contains(s);
        }

        @Override
        public int getItemCount() {
            return visibleTags.size();
        }

        /**
         * An empty query restores every tag. Otherwise it keeps the tags whose title, lowercased
         * in the default locale, passes StringsKt.contains against the query. visibleTags is the dialog's
         * list, so clearing it empties that list too.
         */
        public final void filter(String s) {
            // Example: with allTags [Home, Work], the query "OR" becomes "or". Only "work"
            // contains it, so visibleTags ends as [Work].
            String c = s.toLowerCase(Locale.getDefault());
            visibleTags.clear();

            if (c.length() == 0) {
                visibleTags.addAll(allTags);
            } else {

                Iterable<Tag> iterable = allTags;

                // Matches are gathered in allTags order, then appended to the already cleared
                // visibleTags.
                ArrayList destination = new ArrayList();

                Iterator iterator = iterable.iterator();

                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    if (StringsKt.contains(
                            ((Tag) element).getTitle().toLowerCase(Locale.getDefault()),
                            (CharSequence) c,
                            false)) {
                        destination.add(element);
                    }
                }

                Iterable<Tag> iterable2 = (List) destination;

                for (Tag tag : iterable2) {
                    visibleTags.add(tag);
                }

            }

            // Redraws every row, since any number of items may have appeared or gone.
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(TagViewHolder holder, int position) {
            Tag tag = visibleTags.get(position);

            // Builds a fresh background drawable on each bind.
            holder.getTitleView().setBackground(ColorUtils.instance.createBackgroundDrawable(TagsDialog.this.getContext()));
            holder.getTitleView().setText(tag.getTitle());

            // Rows don't respond to taps; the list only displays tags.
            holder.itemView.setClickable(false);
        }

        public final class TagViewHolder extends RecyclerView.ViewHolder {

            private final View view;

            private TextView titleView;

            public TagViewHolder(View view) {
                super(view);
                this.view = view;
                // The row layout must hold a TextView with id tvTagTitle, or the cast fails.
                View v = view.findViewById(R.id.tvTagTitle);
                this.titleView = (TextView) v;
            }

            public final TextView getTitleView() {
                return this.titleView;
            }
        }
    }

    /**
     * Extends Kotlin's Lambda with arity 1 and implements Function1, so the setOnTextChanged
     * extension can call it with each new text.
     */
    private final class SearchTextListener extends Lambda implements Function1 {

        SearchTextListener() {
            super(1);
        }

        public void onTextChanged(String s) {
            // filter and the emptiness check get StringsKt.trim of the text, while containsTitle
            // gets the text as typed.
            if (getAdapter(TagsDialog.this) == null) return;
            getAdapter(TagsDialog.this).filter(StringsKt.trim(s).toString());

            // Example with a stored tag "Work": typing "Wor" shows the add button, and typing
            // "Work" hides it. Spaces alone also hide it, because they trim to empty.
            if (getAdapter(TagsDialog.this).containsTitle(s) || StringsKt.trim(s).toString().isEmpty()) {
                getBinding(TagsDialog.this).fab.setVisibility(View.GONE);
            } else {
                getBinding(TagsDialog.this).fab.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public Object invoke(Object text) {
            this.onTextChanged((String) text);
            return Unit.INSTANCE;
        }

    }
}
