/*
 * Shows a full-screen dialog where the user picks tags, then hands the picked set to the
 * subclass's onTagsSelected. show() builds the dialog and binding, and setupViews then wires the
 * search box and confirm button and starts observing the tag LiveData. Each delivery of tags
 * creates a new TagAdapter. Taps toggle membership in the set given to the constructor, which is
 * changed in place and is the set later passed to onTagsSelected. Typing filters titles without
 * regard to case, and dismissing removes the tag observer.
 */
package app.viewmodels.memory;

import kotlin.Unit;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.data.SettingsProvider;
import app.databinding.DialogTagsPrintSelectBinding;
import app.dialog.ThemedDialog;
import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;
import app.util.ColorUtils;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.TagItem;
import com.ixnetro.memorize.ui.print.printoptions.PrintOptionsActivity;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public abstract class TagSelectionDialog {
  /**
   * Created only in show(), so dismiss() must not run before show().
   */
  private Dialog dialog;
  private DialogTagsPrintSelectBinding binding;
  /**
   * Stays null until the first tag list arrives, which is why the search listener checks it.
   */
  private TagSelectionDialog.TagAdapter adapter;
  /**
   * Kept so that the dismiss listener removes the same observer that was registered.
   */
  private Observer tagsObserver;
  /**
   * Serves as the Context for inflation and strings, and as the LifecycleOwner for the observer.
   */
  private PrintOptionsActivity activity;

  private final SettingsProvider dataManager;

  /**
   * Shared with the caller; toggles add to and remove from it directly.
   */
  private Set<TagItem> selectedTags;
  private List<TagItem> tags;

  /**
   * Called on confirm with the live selected set, just before the dialog is dismissed.
   */
  public abstract void onTagsSelected(Set<TagItem> selection);

  /**
   * Reads binding, so it runs from show() only after inflation; observeTags comes last.
   */
  private void setupViews() {

    binding.recyclerView.setHasFixedSize(true);
    // Shows the count of preselected tags at once, before any tag list arrives.
    updateSelectionLabel();
    FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
    flexboxLayoutManager.setFlexDirection(0);
    flexboxLayoutManager.setJustifyContent(2);

    binding.recyclerView.setLayoutManager(flexboxLayoutManager);
    binding.imageView.setOnClickListener(view -> onConfirmClick(TagSelectionDialog.this, view));

    binding.editText.setHorizontalScrollBarEnabled(false);
    binding.editText.setImeOptions(1);
    binding.editText.setRawInputType(1);

    // Each change trims the text and filters the adapter. For example, "  wo " filters by "wo",
    // and input of only spaces trims to empty, which shows all tags. Before the first list
    // arrives, typing does nothing.
    CommonExtensionsKt.setOnAfterTextChanged(binding.editText,
        text -> {
          Intrinsics.checkNotNullParameter(text, "it");
          if (TagSelectionDialog.this.adapter != null) {
            TagSelectionDialog.this.adapter.filter(StringsKt.trim(text).toString());
          }
          return Unit.INSTANCE;
    });
    observeTags();
  }

  /**
   * Hands over the selection before closing, and the close also fires the listener that removes
   * the tag observer.
   */
  private static final void onConfirmClick(TagSelectionDialog this$0, View view) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.onTagsSelected(this$0.selectedTags);
    this$0.dismiss();
  }

  private void observeTags() {
    // Bound to the activity's lifecycle; the observer is removed when the dialog is dismissed.
    tagsObserver = (Observer) (new Observer() {
    @Override
    public void onChanged(Object t) {
      onTagsLoaded(TagSelectionDialog.this, (List)t);
    }
  });
    // With the activity as owner, LiveData delivers only while the activity is started and drops
    // the observer when it is destroyed.
    dataManager.getTagItems().observe( activity, tagsObserver);
  }

  /**
   * Each delivery swaps in a new adapter over the full list, so text already in the search box is
   * not applied until it changes again.
   */
  private static final void onTagsLoaded(TagSelectionDialog this$0, List it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.tags = it;
    this$0.adapter = this$0.new TagAdapter(it);
    this$0.binding.recyclerView.setAdapter(this$0.adapter);
    this$0.updateEmptyView();
  }

  /**
   * titleText serves as the empty notice and is shown when the delivered list has no tags.
   */
  private void updateEmptyView() {
    if (tags.isEmpty()) {
      binding.titleText.setVisibility(View.VISIBLE);
    } else {
      binding.titleText.setVisibility(View.GONE);
    }

  }

  /**
   * Shows the tags string when nothing is selected, otherwise the count; for example, three
   * selected tags show "3".
   */
  private void updateSelectionLabel() {
    String text = selectedTags.isEmpty() ? activity.getString(R.string.tags) : String.valueOf(selectedTags.size());
    binding.subtitleText.setText(text);
  }

  public final void dismiss() {
    this.dialog.dismiss();
  }

  public final void show() {
    PrintOptionsActivity context = this.activity;
    this.dialog = new ThemedDialog(context, R.style.FullScreenDialog) {
      @Override
      public void onBackPressed() {
        super.onBackPressed();
        dialog.dismiss();
      }
    };
    // The binding must exist before setupViews reads it, and the content view is set before the
    // dialog is shown.
    DialogTagsPrintSelectBinding inflated = DialogTagsPrintSelectBinding.inflate(LayoutInflater.from(this.activity));
    Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context))");
    this.binding = inflated;
    this.dialog.setContentView(this.binding.getRoot());
    // Removes the tag observer on any dismissal, whether it comes from back, confirm or dismiss().
    this.dialog.setOnDismissListener(d -> dataManager.getTagItems().removeObserver(tagsObserver));
    this.setupViews();
    this.dialog.show();
  }

  /**
   * Keeps the selected set by reference, not as a copy, and takes the SettingsProvider from the
   * activity's app component.
   */
  public TagSelectionDialog(PrintOptionsActivity context, Set<TagItem> selectedTags) {
    super();
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(selectedTags, "selectedTags");

    this.activity = context;
    this.selectedTags = selectedTags;
    this.dataManager = ContextKt.getAppComponent(context);
    this.tags = new ArrayList<>();
  }


  /**
   * visibleTags is the adapter's own copy of the delivered tags, so filtering clears and refills
   * only that copy.
   */
  private final class TagAdapter extends RecyclerView.Adapter<TagSelectionDialog.TagAdapter.TagViewHolder> {
    private List<TagItem> allTags;
    private List<TagItem> visibleTags;
    private LayoutInflater inflater;

    @Override
    public TagSelectionDialog.TagAdapter.TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = inflater.inflate(R.layout.list_item_tag, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…_item_tag, parent, false)");
      return new TagViewHolder(view);
    }

    /**
     * Sets the view's selected state from membership before the set changes. A tag already in the
     * set becomes unselected and is removed; otherwise it is selected and added. The subtitle
     * count then refreshes.
     */
    private static final void toggleTagSelection(TagSelectionDialog.TagAdapter.TagViewHolder holder, TagSelectionDialog this$0, TagItem tag, View it) {
      Intrinsics.checkNotNullParameter(holder, "$holder");
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter(tag, "$tag");
      holder.getTitleView().setSelected(!this$0.selectedTags.contains(tag));
      if (this$0.selectedTags.contains(tag)) {
        this$0.selectedTags.remove(tag);
      } else {
        this$0.selectedTags.add( tag);
      }

      this$0.updateSelectionLabel();
    }

    @Override
    public void onBindViewHolder(TagSelectionDialog.TagAdapter.TagViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      List<TagItem> shown = this.visibleTags;
      Intrinsics.checkNotNull(shown);
      TagItem item = shown.get(position);
      // Each bind creates a fresh background drawable for the tag view.
      Drawable drawable = ColorUtils.instance.createBackgroundDrawable((activity));
      holder.getTitleView().setBackground(drawable);
      // Selection comes from the shared set, so recycled views show the current picks.
      holder.getTitleView().setSelected(selectedTags.contains(item));

      // The label is the title, then " - ", then the memory count; for example, "Work - 12".
      holder.getTitleView().setText(item.getTitle() + " - " + item.getMemoryCount());
      // The listener captures this item, so it is reset on each bind to match the row's current
      // tag.
      holder.itemView.setOnClickListener(view -> toggleTagSelection(holder, TagSelectionDialog.this, item, view));

    }

    public final class TagViewHolder extends RecyclerView.ViewHolder {
      private TextView titleView;

      public final TextView getTitleView() {
        return this.titleView;
      }

      public TagViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        View found = view.findViewById(R.id.tvTagTitle);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.tvTagTitle)");
        this.titleView = (TextView)found;
      }
    }

    @Override
    public int getItemCount() {
      // Counts only the tags that pass the current filter.
      List<TagItem> shown = this.visibleTags;
      Intrinsics.checkNotNull(shown);
      return shown.size();
    }

    /**
     * Lowercases the query and each title with the default locale, so matching ignores case. For
     * example, "Wo" becomes "wo" and keeps "Work" and "Network". An empty query restores every
     * tag.
     */
    public final void filter(String c) {
      Intrinsics.checkNotNullParameter(c, "c");
      Locale locale = Locale.getDefault();
      Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
      String lowerCase = c.toLowerCase(locale);
      Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
      c = lowerCase;
      List<TagItem> shown = this.visibleTags;
      Intrinsics.checkNotNull(shown);
      // visibleTags is cleared in place before refilling, while allTags stays as the untouched
      // source.
      shown.clear();
      if (c.length() == 0) {
         this.visibleTags.addAll((Collection)this.allTags);
      } else {

        Iterable arrayList = (Iterable)this.allTags;
        Collection list = (Collection)(new ArrayList());
        Iterator iterator = arrayList.iterator();

        while(iterator.hasNext()) {
          Object element = iterator.next();
          TagItem tag = (TagItem)element;
          String title = tag.getTitle();
          Locale locale2 = Locale.getDefault();
          Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
          String lowerTitle = title.toLowerCase(locale2);
          Intrinsics.checkNotNullExpressionValue(lowerTitle, "this as java.lang.String).toLowerCase(locale)");
          // This is a plain substring test; case does not matter because both sides are already
          // lowercase.
          if (StringsKt.contains(lowerTitle, c, false)) {
            list.add(element);
          }
        }

        Iterator matches = ((List)list).iterator();

        while(matches.hasNext()) {
          TagItem obj = (TagItem)matches.next();
           this.visibleTags.add(obj);
        }
      }

      // The empty notice follows the filtered list, so a query with no match shows it even when
      // tags exist.
      binding.titleText.setVisibility(this.visibleTags.isEmpty() ? View.VISIBLE : View.GONE);
      notifyDataSetChanged();
    }

    /**
     * As an inner class, the adapter uses the outer activity for its inflater.
     */
    public TagAdapter(List<TagItem> tags) {
      super();
      Intrinsics.checkNotNullParameter(tags, "tags");

      LayoutInflater layoutInflater  = LayoutInflater.from(activity);
      Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(context)");
     inflater = layoutInflater;
      // allTags keeps every tag; visibleTags is filtered in place
      allTags = new ArrayList<>();
      // A separate copy, so the list the dialog holds as tags is left untouched.
      this.visibleTags = new ArrayList<>(tags);
      this.allTags.addAll((Collection)tags);
    }
  }
}
