/*
 * Shows a full-screen dialog where the tags of one memory item are picked, searched, sorted and
 * created, and saves the changed tag links when the dialog is left. show() inflates the layout and
 * calls setupToolbar, which wires the menu, search field and add button and then starts loading
 * tags. In edit mode the memory's stored tags load first; then every tag with its memory count
 * loads, sortTags orders them and puts the selected ones in front, and a new TagAdapter is
 * attached. The working selection lives in selectedTags, which the adapter's click handler, the
 * sort step and the save step all use, and sortTags and onTagClicked both lock on it. Leaving by
 * the back key or the navigation icon compares the memory's previous tags with selectedTags and
 * runs delete, add and refresh calls on the repository in that order.
 */
package ui.tags;

import kotlin.Unit;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import app.databinding.ListScreenBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Tag;
import com.ixnetro.memorize.data.database.entity.TagMapper;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.data.model.memory.TagItem;
import com.ixnetro.memorize.views.theme.MemorizeEditText;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.reactivex.Single;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

import app.ext.AdViewKt;
import app.ext.ContextKt;
import app.ext.CommonExtensionsKt;

import app.data.SettingsProvider;
import app.util.ColorUtils;
import app.dialog.ThemedAlertBuilder;
import app.dialog.ThemedDialog;

public final class TagsDialog {
    /**
     * Binding of the dialog layout, assigned only in show(); every method that reads it throws an
     * uninitialized-property error if it runs before show().
     */
    private ListScreenBinding b;
    private MemoryItem memoryItem;
    private final boolean editMode;
    /**
     * Source of every tag query and write in this class, obtained from the context in the
     * constructor.
     */
    private SettingsProvider tagRepository;
    /**
     * Created in show(); onNavigationClick goes through its overridden onBackPressed, so both ways
     * out of the dialog save.
     */
    private Dialog dialog;
    /**
     * Replaced by a new instance after each sort and each insert; it stays null until the first
     * one finishes, which the search listener checks for.
     */
    private TagAdapter adapter;
    /**
     * Working selection, seeded from the memory's tags. It is the lock object for sortTags and
     * onTagClicked, and it is the target set when changes are saved.
     */
    private ArrayList<Tag> selectedTags;
    /**
     * Display order, with selected tags first and the rest in sortOrder. sortTags rebuilds it, and
     * it is also handed to each adapter as that adapter's filtered list.
     */
    private List<Tag> allTags;
    /**
     * Index of the chosen sort: 0 is title ascending, 1 title descending, 2 memory count ascending
     * and 3 memory count descending; any other value keeps repository order. It is also the
     * checked item in showSortDialog.
     */
    private int sortOrder;
    private Context context;

    public final Context getContext() {
        return this.context;
    }

    public TagsDialog(Context context, MemoryItem memoryItem, boolean editMode) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(memoryItem, "memoryItem");
        this.context = context;
        this.memoryItem = memoryItem;
        this.editMode = editMode;
        this.tagRepository = ContextKt.getAppComponent(context);
        // The selection starts as a copy of the memory's current tags, so toggling tags changes
        // this list and not the memory's own list.
        this.selectedTags = new ArrayList<>((Collection) this.memoryItem.getTags());
        this.allTags = new ArrayList<>();
        // Sorted by memory count, descending
        this.sortOrder = 3;
    }

    /**
     * Default-argument bridge: bit 4 of the mask marks editMode as omitted, so a mask of 4 gives
     * false whatever z holds, and a mask of 0 passes z through.
     */
    public TagsDialog(Context context, MemoryItem memoryItem, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, memoryItem, (i & 4) != 0 ? false : z);
    }

    /**
     * In edit mode the memory's stored tags are fetched first, and loadAllTags runs only from that
     * success callback, so the selection holds them before the list is sorted. Otherwise the full
     * list loads at once. If that fetch fails, the error is only logged and the full list is never
     * loaded.
     */
    private final void loadMemoryTags() {
        if (this.editMode) {
            CommonExtensionsKt.applySchedulers(this.tagRepository.getTagsByMemoryId(this.memoryItem.getMemoryId())).subscribe(list -> onMemoryTagsLoaded(this, list), th -> onTagsLoadError(th));
            return;
        }
        loadAllTags();
    }

    /**
     * Replaces the memory's tags with the fetched list, which saveTagChanges later uses as the
     * baseline. It then appends the same tags to selectedTags without clearing it first.
     */
    private static final void onMemoryTagsLoaded(TagsDialog tagsDialog, List list) {
        Intrinsics.checkNotNullParameter(tagsDialog, "this$0");
        MemoryItem memoryItem = tagsDialog.memoryItem;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        memoryItem.setTags(list);
        tagsDialog.selectedTags.addAll((Collection) list);
        tagsDialog.loadAllTags();
    }

    private static final void onTagsLoadError(Throwable th) {
        th.printStackTrace();
    }

    /**
     * Sets up the search box as a plain-text field with a Done action. Typing filters the list and
     * sets the add button's visibility, and onSearchEditorAction later reads that visibility as
     * the sign that the text is a new tag.
     */
    private final void setupSearchField() {
        ListScreenBinding listScreenBinding;
        ListScreenBinding listScreenBinding2;
        ListScreenBinding listScreenBinding3;
        ListScreenBinding listScreenBinding4;
        ListScreenBinding listScreenBinding6 = this.b;
        ListScreenBinding listScreenBinding7 = null;
        if (listScreenBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            listScreenBinding6 = null;
        }
        listScreenBinding6.editText.setHorizontalScrollBarEnabled(false);
        ListScreenBinding listScreenBinding8 = this.b;
        if (listScreenBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            listScreenBinding = null;
        } else {
            listScreenBinding = listScreenBinding8;
        }
        listScreenBinding.editText.setImeOptions(6);
        ListScreenBinding listScreenBinding9 = this.b;
        if (listScreenBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            listScreenBinding2 = null;
        } else {
            listScreenBinding2 = listScreenBinding9;
        }
        // 1 is InputType.TYPE_CLASS_TEXT, plain text without the multi-line flag.
        listScreenBinding2.editText.setRawInputType(1);
        ListScreenBinding listScreenBinding10 = this.b;
        if (listScreenBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            listScreenBinding3 = null;
        } else {
            listScreenBinding3 = listScreenBinding10;
        }
        MemorizeEditText memorizeEditText = listScreenBinding3.editText;
        Intrinsics.checkNotNullExpressionValue(memorizeEditText, "b.etSearchTag");
        final class OnSearchTextChanged extends Lambda implements Function1 {
            OnSearchTextChanged() {
                super(1);
            }

            public final void onTextChanged(String text) {
                Intrinsics.checkNotNullParameter(text, "it");
                // Typing before the first adapter exists does nothing, and the add button's
                // visibility is left as it was.
                if (TagsDialog.this.adapter == null) {
                    return;
                }
                ListScreenBinding binding = null;
                TagAdapter tagAdapter = TagsDialog.this.adapter;
                if (tagAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    tagAdapter = null;
                }
                // Filtering uses the trimmed text, so "  wo " still matches a tag titled "Work".
                tagAdapter.filter(StringsKt.trim((CharSequence) text).toString());
                TagAdapter tagAdapter2 = TagsDialog.this.adapter;
                if (tagAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    tagAdapter2 = null;
                }
                // The add button is shown only for a new, non-blank title
                int visibility;
                // containsTitle gets the untrimmed text and compares it case-sensitively with all
                // loaded titles. With a tag "Work", typing "Work" hides the button but typing
                // "work" shows it. 0 is View.VISIBLE and 8 is View.GONE.
                if (!tagAdapter2.containsTitle(text) && StringsKt.trim((CharSequence) text).toString().length() != 0) {
                    visibility = 0;
                } else {
                    visibility = 8;
                }
                ListScreenBinding listScreenBinding5 = TagsDialog.this.b;
                if (listScreenBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                } else {
                    binding = listScreenBinding5;
                }
                FloatingActionButton fab = binding.fab;
                fab.setVisibility(visibility);
            }

            @Override
            public Object invoke(Object o) {
                onTextChanged((String) o);
                return Unit.INSTANCE;
            }
        }
        // The listener reads the adapter field on every change, so adapters built later are picked
        // up without registering again.
        CommonExtensionsKt.setOnTextChanged(memorizeEditText, new OnSearchTextChanged());
        ListScreenBinding listScreenBinding11 = this.b;
        if (listScreenBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            listScreenBinding4 = null;
        } else {
            listScreenBinding4 = listScreenBinding11;
        }
        listScreenBinding4.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                return TagsDialog.onSearchEditorAction(TagsDialog.this, textView, i, keyEvent);
            }
        });
        ListScreenBinding listScreenBinding12 = this.b;
        if (listScreenBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
        } else {
            listScreenBinding7 = listScreenBinding12;
        }
        listScreenBinding7.editText.requestFocus();
    }

    /**
     * Handles only IME action 6 and consumes it. The add button's visibility decides between
     * creating the tag and showing a long toast saying the tag exists. Once the text listener has
     * run, blank text also hides the button and so gets that toast.
     */
    private static final boolean onSearchEditorAction(TagsDialog tagsDialog, TextView textView, int i, KeyEvent keyEvent) {
        ListScreenBinding listScreenBinding;
        Intrinsics.checkNotNullParameter(tagsDialog, "this$0");
        if (i != 6) {
            return false;
        }
        ListScreenBinding listScreenBinding2 = tagsDialog.b;
        if (listScreenBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            listScreenBinding = null;
        } else {
            listScreenBinding = listScreenBinding2;
        }
        if (listScreenBinding.fab.getVisibility() == 0) {
            tagsDialog.addTag();
            return true;
        }
        Toast.makeText(tagsDialog.context, R.string.tag_exists, 1).show();
        return true;
    }

    /**
     * Sets up the whole screen: ad, sort menu item, navigation, flex layout, add button and search
     * field, and finally starts loading tags. It must run after b is assigned.
     */
    private final void setupToolbar() {
        ListScreenBinding listScreenBinding;
        ListScreenBinding listScreenBinding2;
        ListScreenBinding listScreenBinding3;
        ListScreenBinding listScreenBinding4;
        ListScreenBinding listScreenBinding5;
        ListScreenBinding listScreenBinding9 = this.b;
        ListScreenBinding listScreenBinding10 = null;
        if (listScreenBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            listScreenBinding = null;
        } else {
            listScreenBinding = listScreenBinding9;
        }
        AdViewKt.loadAd(listScreenBinding.adView);
        ListScreenBinding listScreenBinding11 = this.b;
        if (listScreenBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            listScreenBinding2 = null;
        } else {
            listScreenBinding2 = listScreenBinding11;
        }
        // Menu item in group 1 with id 1 and order 1; onMenuItemClick recognizes it by that order.
        // 2 is MenuItem.SHOW_AS_ACTION_ALWAYS, which keeps the sort icon on the toolbar.
        listScreenBinding2.toolbar.getMenu().add(1, 1, 1, R.string.sort_by).setIcon(R.drawable.ic_sort_white).setShowAsAction(2);
        ListScreenBinding listScreenBinding12 = this.b;
        if (listScreenBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            listScreenBinding3 = null;
        } else {
            listScreenBinding3 = listScreenBinding12;
        }
        listScreenBinding3.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TagsDialog.onNavigationClick(TagsDialog.this, view);
            }
        });
        ListScreenBinding listScreenBinding13 = this.b;
        if (listScreenBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            listScreenBinding4 = null;
        } else {
            listScreenBinding4 = listScreenBinding13;
        }
        listScreenBinding4.toolbar.setOnMenuItemClickListener(menuItem -> TagsDialog.onMenuItemClick(this, menuItem));
        ListScreenBinding listScreenBinding14 = this.b;
        if (listScreenBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            listScreenBinding5 = null;
        } else {
            listScreenBinding5 = listScreenBinding14;
        }
        RecyclerView recyclerView = listScreenBinding5.recyclerView;
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this.context);
        // 0 is FlexDirection.ROW and 2 is JustifyContent.CENTER, so tags wrap into centered rows.
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setJustifyContent(2);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        ListScreenBinding listScreenBinding15 = this.b;
        if (listScreenBinding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
        } else {
            listScreenBinding10 = listScreenBinding15;
        }
        listScreenBinding10.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TagsDialog.onFabClick(TagsDialog.this, view);
            }
        });
        // The search field is set up before loading starts, so the text listener is in place
        // before the first adapter arrives.
        setupSearchField();
        loadMemoryTags();
    }

    /**
     * Sends the navigation icon through the dialog's overridden onBackPressed, so it dismisses and
     * saves the same way the back key does.
     */
    private static final void onNavigationClick(TagsDialog tagsDialog, View view) {
        Intrinsics.checkNotNullParameter(tagsDialog, "this$0");
        Dialog dialog = tagsDialog.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            dialog = null;
        }
        dialog.onBackPressed();
    }

    /**
     * Returns false even after it has handled the sort item.
     */
    private static final boolean onMenuItemClick(TagsDialog tagsDialog, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(tagsDialog, "this$0");
        if (menuItem.getOrder() != 1) {
            return false;
        }
        tagsDialog.showSortDialog();
        return false;
    }

    private static final void onFabClick(TagsDialog tagsDialog, View view) {
        Intrinsics.checkNotNullParameter(tagsDialog, "this$0");
        tagsDialog.addTag();
    }

    /**
     * The tag title is the field text as typed, without trimming. The insert yields the new row
     * id, and errors are only logged.
     */
    private final void addTag() {
        ListScreenBinding listScreenBinding = this.b;
        if (listScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            listScreenBinding = null;
        }
        Tag tag = new Tag(String.valueOf(listScreenBinding.editText.getText()));
        CommonExtensionsKt.applySchedulers(this.tagRepository.insertTag(tag)).subscribe(id -> onTagInserted(tag, this, id), th -> onAddTagError(th));
    }

    private static final void onAddTagError(Throwable th) {
        th.printStackTrace();
    }

    /**
     * Finishes a new tag once the repository returns its id: the tag is selected, added to the
     * list, and the list is sorted again so that selected tags lead.
     */
    private static final void onTagInserted(Tag tag, TagsDialog tagsDialog, Long id) {
        Intrinsics.checkNotNullParameter(tag, "$tag");
        Intrinsics.checkNotNullParameter(tagsDialog, "this$0");
        Intrinsics.checkNotNullExpressionValue(id, "it1");
        tag.setId(id);
        ListScreenBinding listScreenBinding = tagsDialog.b;
        ListScreenBinding listScreenBinding4 = null;
        if (listScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            listScreenBinding = null;
        }
        // Clearing the text fires the search listener with an empty string. That refills the old
        // adapter with all its tags just before the old adapter is replaced below.
        Editable text = listScreenBinding.editText.getText();
        if (text != null) {
            text.clear();
        }
        // A newly created tag starts out selected.
        tagsDialog.selectedTags.add(tag);
        tagsDialog.allTags.add(tag);
        List<Tag> list = tagsDialog.allTags;
        if (list.size() > 1) {
            // Selected tags go first
            CollectionsKt.sortWith(list, new Comparator() {
                @Override
                public final int compare(Object o, Object o1) {
                    // false sorts before true, so selected tags (notSelected false) come first.
                    // The sort is stable, so [A, B*, C, D*] with * marking selected becomes [B*,
                    // D*, A, C] and keeps the other order.
                    Boolean notSelected = !tagsDialog.selectedTags.contains((Tag) o);
                    return ComparisonsKt.compareValues(notSelected, !tagsDialog.selectedTags.contains((Tag) o1));
                }
            });
        }
        // A new adapter is built instead of notifying the old one, because the old adapter's
        // snapshot does not contain the new tag.
        tagsDialog.adapter = tagsDialog.new TagAdapter(tagsDialog.allTags);
        tagsDialog.updateEmptyView();
        ListScreenBinding listScreenBinding2 = tagsDialog.b;
        if (listScreenBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            listScreenBinding2 = null;
        }
        RecyclerView recyclerView = listScreenBinding2.recyclerView;
        TagAdapter tagAdapter = tagsDialog.adapter;
        if (tagAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            tagAdapter = null;
        }
        recyclerView.setAdapter(tagAdapter);
        ListScreenBinding listScreenBinding3 = tagsDialog.b;
        if (listScreenBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            listScreenBinding3 = null;
        }
        // The field is now empty, so there is nothing to add.
        listScreenBinding3.fab.setVisibility(8);
        ListScreenBinding listScreenBinding5 = tagsDialog.b;
        if (listScreenBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
        } else {
            listScreenBinding4 = listScreenBinding5;
        }
        // The field keeps requesting 6 (EditorInfo.IME_ACTION_DONE), the action that
        // onSearchEditorAction checks for.
        listScreenBinding4.editText.setImeOptions(6);
    }

    /**
     * Queries every tag together with its memory count. The result is sorted in a second Single,
     * not inside this callback.
     */
    private final void loadAllTags() {
        CommonExtensionsKt.applySchedulersSingle(this.tagRepository.getTagsWithMemoryCount()).subscribe(list -> onAllTagsLoaded(this, list), th -> onLoadAllTagsError(th));
    }

    /**
     * The sort runs as its own Single from fromCallable, with whatever schedulers
     * applySchedulersSingle applies. Its disposable goes into a local CompositeDisposable that
     * nothing else holds.
     */
    private static final void onAllTagsLoaded(TagsDialog tagsDialog, List list) {
        Intrinsics.checkNotNullParameter(tagsDialog, "this$0");
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        Single<Boolean> sortSingle = Single.fromCallable(() -> sortTags(tagsDialog, list));
        Intrinsics.checkNotNullExpressionValue(sortSingle, "fromCallable {\n         \u2026())\n                    }");
        compositeDisposable.add(CommonExtensionsKt.applySchedulersSingle(sortSingle).subscribe(result -> onTagsSorted(tagsDialog, result), th -> onSortTagsError(th)));
    }

    /**
     * Turns the repository rows into Tags in the chosen order and stores them in allTags with the
     * selected tags in front. With order 3, rows A(5), B(3) and C(9), and B selected: sorting
     * gives C, A, B; removing B gives C, A; putting the selection in front gives B, C, A. The
     * returned flag is just addAll's result, and onTagsSorted ignores it.
     */
    private static final Boolean sortTags(TagsDialog tagsDialog, List list) {
        Intrinsics.checkNotNullParameter(tagsDialog, "this$0");
        Collection arrayList;
        int i = tagsDialog.sortOrder;
        if (i == 0) {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            Iterable<TagItem> sortedWith = (Iterable) CollectionsKt.sortedWith((Iterable) list, new Comparator() {
                @Override
                public final int compare(Object t, Object t2) {
                    return ComparisonsKt.compareValues(((TagItem) t).getTitle(), ((TagItem) t2).getTitle());
                }
            });
            // Each branch copies only id and title; the memory count is used for ordering and then
            // dropped.
            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedWith, 10));
            for (TagItem tagItem : sortedWith) {
                arrayList.add(new Tag(tagItem.getId(), tagItem.getTitle()));
            }
        } else if (i == 1) {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            Iterable<TagItem> sortedWith2 = (Iterable) CollectionsKt.sortedWith((Iterable) list, new Comparator() {
                @Override
                public final int compare(Object t, Object t2) {
                    return ComparisonsKt.compareValues(((TagItem) t2).getTitle(), ((TagItem) t).getTitle());
                }
            });
            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedWith2, 10));
            for (TagItem tagItem2 : sortedWith2) {
                arrayList.add(new Tag(tagItem2.getId(), tagItem2.getTitle()));
            }
        } else if (i == 2) {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            Iterable<TagItem> sortedWith5 = (Iterable) CollectionsKt.sortedWith((Iterable) list, new Comparator() {
                @Override
                public final int compare(Object t, Object t2) {
                    return ComparisonsKt.compareValues(((TagItem) t).getMemoryCount(), ((TagItem) t2).getMemoryCount());
                }
            });
            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedWith5, 10));
            for (TagItem tagItem5 : sortedWith5) {
                arrayList.add(new Tag(tagItem5.getId(), tagItem5.getTitle()));
            }
        } else if (i == 3) {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            Iterable<TagItem> sortedWith4 = (Iterable) CollectionsKt.sortedWith((Iterable) list, new Comparator() {
                @Override
                public final int compare(Object t, Object t2) {
                    return ComparisonsKt.compareValues(((TagItem) t2).getMemoryCount(), ((TagItem) t).getMemoryCount());
                }
            });
            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedWith4, 10));
            for (TagItem tagItem4 : sortedWith4) {
                arrayList.add(new Tag(tagItem4.getId(), tagItem4.getTitle()));
            }
        } else {
            // Any sortOrder outside 0..3 keeps the order the repository returned.
            Intrinsics.checkNotNullExpressionValue(list, "it");
            Iterable<TagItem> unsorted = (Iterable) list;
            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(unsorted, 10));
            for (TagItem tagItem3 : unsorted) {
                arrayList.add(new Tag(tagItem3.getId(), tagItem3.getTitle()));
            }
        }
        // Selected tags are moved to the top of the list
        synchronized (tagsDialog.selectedTags) {
            // Holding the lock on selectedTags stops a tag click from changing the selection
            // between removeAll and addAll. removeAll matches by Tag.equals, so rows equal to a
            // selected tag are dropped before the selection is put in front. Selected tags with no
            // matching row still appear.
            tagsDialog.allTags = CollectionsKt.toMutableList(arrayList);
            tagsDialog.allTags.removeAll(tagsDialog.selectedTags);
            // CollectionsKt.sorted uses Tag's natural ordering, so the front block follows that
            // ordering and not sortOrder.
            return Boolean.valueOf(tagsDialog.allTags.addAll(0, (Collection) CollectionsKt.sorted(tagsDialog.selectedTags)));
        }
    }

    /**
     * Attaches a new adapter over the freshly built allTags and shows or hides the empty-state
     * text; the Boolean is not read.
     */
    private static final void onTagsSorted(TagsDialog tagsDialog, Boolean result) {
        Intrinsics.checkNotNullParameter(tagsDialog, "this$0");
        tagsDialog.adapter = tagsDialog.new TagAdapter(tagsDialog.allTags);
        ListScreenBinding listScreenBinding = tagsDialog.b;
        TagAdapter tagAdapter = null;
        if (listScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            listScreenBinding = null;
        }
        RecyclerView recyclerView = listScreenBinding.recyclerView;
        TagAdapter tagAdapter2 = tagsDialog.adapter;
        if (tagAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        } else {
            tagAdapter = tagAdapter2;
        }
        recyclerView.setAdapter(tagAdapter);
        tagsDialog.updateEmptyView();
    }

    private static final void onSortTagsError(Throwable th) {
        th.printStackTrace();
    }

    private static final void onLoadAllTagsError(Throwable th) {
        th.printStackTrace();
    }

    /**
     * Shows titleText as the empty-state text when allTags has no entries and hides it otherwise.
     * It runs only after a sort or an insert, not after filtering.
     */
    private final void updateEmptyView() {
        ListScreenBinding listScreenBinding;
        ListScreenBinding listScreenBinding2;
        if (this.allTags.isEmpty()) {
            ListScreenBinding listScreenBinding3 = this.b;
            if (listScreenBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                listScreenBinding2 = null;
            } else {
                listScreenBinding2 = listScreenBinding3;
            }
            listScreenBinding2.titleText.setVisibility(0);
            return;
        }
        ListScreenBinding listScreenBinding4 = this.b;
        if (listScreenBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            listScreenBinding = null;
        } else {
            listScreenBinding = listScreenBinding4;
        }
        listScreenBinding.titleText.setVisibility(8);
    }

    /**
     * The four labels are in the same order as the sortTags branches. That lets the tapped index
     * be stored directly as sortOrder, and lets the current sortOrder be shown as checked.
     */
    private final void showSortDialog() {
        String[] strArr = {this.context.getString(R.string.sort_by_tag_ascending), this.context.getString(R.string.sort_by_tag_descending), this.context.getString(R.string.sort_by_memory_count_ascending), this.context.getString(R.string.sort_by_memory_count_descending)};
        AlertDialog.Builder builder = new ThemedAlertBuilder(this.context);
        builder.setTitle(builder.getContext().getString(R.string.sort_by));
        builder.setSingleChoiceItems((CharSequence[]) strArr, this.sortOrder, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                TagsDialog.onSortOptionSelected(TagsDialog.this, dialogInterface, i);
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                TagsDialog.onSortDialogCancel(dialogInterface, i);
            }
        });
        builder.show();
    }

    /**
     * Choosing an option closes the dialog at once and reloads from the repository, so the new
     * order and any changed counts come from a fresh query. selectedTags is untouched, so the
     * selection stays in front.
     */
    private static final void onSortOptionSelected(TagsDialog tagsDialog, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(tagsDialog, "this$0");
        dialogInterface.dismiss();
        tagsDialog.sortOrder = i;
        tagsDialog.loadAllTags();
    }

    /**
     * Cancelling only closes the dialog; sortOrder keeps its value.
     */
    private static final void onSortDialogCancel(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Compares the tags the memory had (list) with the current selection. Tags in list that are no
     * longer selected go to the first call; newly selected tags go to the second. Example: list
     * {A, B} and selection {B, C} give [A] for deleteTagMappers and [C] for addTagMappers, and B
     * is untouched. Matching relies on Tag.equals through contains.
     */
    private final void saveTagChanges(List<Tag> list) {
        // arrayList collects the mappings to add; arrayList2 collects the mappings to delete.
        ArrayList<TagMapper> arrayList = new ArrayList<>();
        ArrayList<TagMapper> arrayList2 = new ArrayList<>();
        for (Tag tag : list) {
            if (!this.selectedTags.contains(tag)) {
                arrayList2.add(new TagMapper(this.memoryItem.getMemoryId(), tag.getId()));
            }
        }
        for (Tag tag : this.selectedTags) {
            if (!list.contains(tag)) {
                arrayList.add(new TagMapper(this.memoryItem.getMemoryId(), tag.getId()));
            }
        }
        // The delete runs first, and the add runs only from its success callback, so a failed
        // delete also skips the add and the refresh. Both steps subscribe on the io scheduler, and
        // their errors are only logged.
        this.tagRepository.deleteTagMappers(arrayList2).subscribeOn(Schedulers.io()).subscribe(integer -> saveNewTagMappers(this, arrayList, integer), th -> onSaveTagChangesError(th));
    }

    /**
     * Second step of the save chain; the count of deleted rows in integer is not used.
     */
    private static final void saveNewTagMappers(TagsDialog tagsDialog, ArrayList<TagMapper> newTags, Integer integer) {
        Intrinsics.checkNotNullParameter(tagsDialog, "this$0");
        Intrinsics.checkNotNullParameter(newTags, "$newTags");
        tagsDialog.tagRepository.addTagMappers(newTags).subscribeOn(Schedulers.io()).subscribe(count -> onNewTagMappersSaved(tagsDialog, count), th -> onSaveNewTagMappersError(th));
    }

    /**
     * Third step: asks the repository to refresh the memory on the io scheduler. The added count
     * and the refresh result are both ignored.
     */
    private static final void onNewTagMappersSaved(TagsDialog tagsDialog, Integer count) {
        Intrinsics.checkNotNullParameter(tagsDialog, "this$0");
        Observable.fromCallable(() -> refreshMemory(tagsDialog)).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Runs only after both mapping writes succeed.
     */
    private static final Integer refreshMemory(TagsDialog tagsDialog) {
        Intrinsics.checkNotNullParameter(tagsDialog, "this$0");
        return tagsDialog.tagRepository.refreshMemory(tagsDialog.memoryItem.getMemoryId());
    }

    private static final void onSaveNewTagMappersError(Throwable th) {
        th.printStackTrace();
    }

    private static final void onSaveTagChangesError(Throwable th) {
        th.printStackTrace();
    }

    /**
     * Builds the dialog, inflates dialog_tags into b and sets it as the content. setupToolbar then
     * wires the views and starts loading, and only then is the dialog shown. setupToolbar must
     * come after both b and dialog are assigned.
     */
    public final void show() {
        this.dialog = new ThemedDialog(this.context, R.style.FullScreenDialog) {
            @Override
            public void onBackPressed() {
                super.onBackPressed();
                TagsDialog tagsDialog = TagsDialog.this;
                // The diff is saved against memoryItem's tags before those tags are replaced by
                // the selection on the next line. Swapping the two lines would compare the
                // selection with itself and save nothing.
                tagsDialog.saveTagChanges(tagsDialog.memoryItem.getTags());
                TagsDialog.this.memoryItem.setTags(TagsDialog.this.selectedTags);
            }
        };
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.dialog_tags, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f…dialog_tags, null, false)");
        // The inflated layout is cast to ListScreenBinding, and every view access in this class
        // goes through it.
        this.b = (ListScreenBinding) inflate;
        Dialog dialog = this.dialog;
        ListScreenBinding listScreenBinding = null;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            dialog = null;
        }
        ListScreenBinding listScreenBinding2 = this.b;
        if (listScreenBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
        } else {
            listScreenBinding = listScreenBinding2;
        }
        dialog.setContentView(listScreenBinding.getRoot());
        setupToolbar();
        Dialog dialog2 = this.dialog;
        if (dialog2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            dialog2 = null;
        }
        dialog2.show();
    }

    /**
     * Shows tags as selectable items and filters them by title. It keeps a private full snapshot
     * in allTags, while filteredTags is the list it was given.
     */
    public final class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagViewHolder> {
        private List<Tag> allTags;
        private final LayoutInflater inflater;
        private List<Tag> filteredTags;

        public TagAdapter(List<Tag> list) {
            super();
            Intrinsics.checkNotNullParameter(list, "tags");
            LayoutInflater from = LayoutInflater.from(TagsDialog.this.getContext());
            Intrinsics.checkNotNullExpressionValue(from, "from(context)");
            this.inflater = from;
            this.allTags = new ArrayList();
            // filteredTags is the caller's list itself, and both places that build an adapter pass
            // TagsDialog.allTags. So filter() clears and refills that list too, while the inner
            // allTags copy stays the full set that filtering starts from.
            this.filteredTags = list;
            this.allTags.addAll(list);
        }

        /**
         * Toggles the tag's membership under the selectedTags lock and sets the view's selected
         * state to the new membership. A tag not yet selected is highlighted and added; a selected
         * one is cleared and removed. List order stays the same until the next sort or insert.
         */
        private static final void onTagClicked(TagViewHolder tagViewHolder, TagsDialog tagsDialog, Tag tag, View view) {
            Intrinsics.checkNotNullParameter(tagViewHolder, "$holder");
            Intrinsics.checkNotNullParameter(tagsDialog, "this$0");
            Intrinsics.checkNotNullParameter(tag, "$tag");
            synchronized (tagsDialog.selectedTags) {
                tagViewHolder.getTitleView().setSelected(!tagsDialog.selectedTags.contains(tag));
                if (!tagsDialog.selectedTags.contains(tag)) {
                    tagsDialog.selectedTags.add(tag);
                } else {
                    tagsDialog.selectedTags.remove(tag);
                }
            }
        }

        @Override
        public TagViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            View inflate = this.inflater.inflate(R.layout.list_item_tag, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…_item_tag, parent, false)");
            return new TagViewHolder(inflate);
        }

        @Override
        public int getItemCount() {
            // The count follows the filtered list, so a search with no hits shows zero items.
            List<Tag> list = this.filteredTags;
            Intrinsics.checkNotNull(list);
            return list.size();
        }

        /**
         * Rebuilds the visible list from the snapshot. An empty query restores every tag;
         * otherwise a tag stays if its title contains the query, both lowercased with the default
         * locale, and matches keep snapshot order. For example, "Or" becomes "or" and keeps "Work"
         * and "Ordered" but not "Home". Trimming is left to the caller.
         */
        public final void filter(String str) {
            Intrinsics.checkNotNullParameter(str, "c");
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            String lowerCase = str.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            List<Tag> list = this.filteredTags;
            Intrinsics.checkNotNull(list);
            list.clear();
            if (lowerCase.length() == 0) {
                List<Tag> list2 = this.filteredTags;
                Intrinsics.checkNotNull(list2);
                list2.addAll(this.allTags);
            } else {
                ArrayList<Tag> arrayList = new ArrayList<>();
                for (Tag tag : this.allTags) {
                    String title = tag.getTitle();
                    String lowerCase2;
                    if (title != null) {
                        Locale locale2 = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
                        lowerCase2 = title.toLowerCase(locale2);
                        Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
                    } else {
                        lowerCase2 = null;
                    }
                    // Titles must be non-null here; a null title fails this check and throws.
                    Intrinsics.checkNotNull(lowerCase2);
                    if (StringsKt.contains(lowerCase2, lowerCase, false)) {
                        arrayList.add(tag);
                    }
                }
                for (Tag tag2 : arrayList) {
                    List<Tag> list3 = this.filteredTags;
                    Intrinsics.checkNotNull(list3);
                    list3.add(tag2);
                }
            }
            // A full refresh is used because the list is rebuilt rather than edited item by item.
            notifyDataSetChanged();
        }

        /**
         * Exact, case-sensitive match against the snapshot titles, whatever the current filter
         * shows.
         */
        public final boolean containsTitle(String str) {
            Intrinsics.checkNotNullParameter(str, "s");
            Iterable<Tag> iterable = this.allTags;
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Tag tag : iterable) {
                arrayList.add(tag.getTitle());
            }
            return CollectionsKt.toMutableList(arrayList).contains(str);
        }

        /**
         * Holds the title TextView found once per created view, so binding does not search the
         * view tree again.
         */
        public final class TagViewHolder extends RecyclerView.ViewHolder {
            private final View rootView;
            private TextView titleView;

            public TagViewHolder(View view) {
                super(view);
                Intrinsics.checkNotNullParameter(view, "view");
                this.rootView = view;
                View findViewById = view.findViewById(R.id.tvTagTitle);
                Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tvTagTitle)");
                this.titleView = (TextView) findViewById;
            }

            public final TextView getTitleView() {
                return this.titleView;
            }
        }

        @Override
        public void onBindViewHolder(TagViewHolder tagViewHolder, int i) {
            Intrinsics.checkNotNullParameter(tagViewHolder, "holder");
            List<Tag> list = this.filteredTags;
            Intrinsics.checkNotNull(list);
            final Tag tag = list.get(i);
            // A new background drawable is created on every bind. The selected state is also
            // recomputed from selectedTags each time, because a recycled view still carries the
            // previous tag's state.
            tagViewHolder.getTitleView().setBackground(ColorUtils.instance.createBackgroundDrawable(TagsDialog.this.getContext()));
            tagViewHolder.getTitleView().setSelected(TagsDialog.this.selectedTags.contains(tag));
            tagViewHolder.getTitleView().setText(tag.getTitle());
            View view = tagViewHolder.itemView;
            final TagsDialog tagsDialog = TagsDialog.this;
            // The listener captures this bind's tag and holder, and rebinding replaces it, so a
            // recycled view toggles the tag it currently shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    TagAdapter.onTagClicked(tagViewHolder, tagsDialog, tag, view2);
                }
            });
        }
    }
}
