/*
 * Shows a list of CategoryItem values as RecyclerView cards, one per item, each with the category
 * name, its memory count and its color. An icon appears only on the card whose id matches the
 * default category id read from settings. Taps go to the CategoryClickListener. setCategories
 * swaps the list and rereads the default id before every row is redrawn.
 */
package app.category;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.SettingsProvider;
import app.databinding.CardItemBinding2;
import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;
import app.util.FontUtils;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.CategoryItem;

import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    private final SettingsProvider preferences;
    private final Typeface typeface;
    private final Context context;
    private final CategoryClickListener listener;
    /**
     * Held by reference and not copied. It must be non-null, because getItemCount and
     * onBindViewHolder read it directly.
     */
    private List<CategoryItem> categories;
    /**
     * Compared with each item's id during binding to decide whether that card's icon shows.
     */
    private long selectedCategoryId;

    public CategoryAdapter(Context c, List<CategoryItem> c2, CategoryClickListener listener) {
        categories = c2;
        this.listener = listener;
        this.context = c;
        preferences = ContextKt.getAppComponent(c);
        selectedCategoryId = this.preferences.getDefaultCategoryId();
        // May be null; onBindViewHolder then leaves the layout's own typeface in place.
        this.typeface = FontUtils.getBoldTypeface(c, this.preferences);
    }

    /**
     * Reports the position and item captured when the row was bound, plus that item's memory
     * count.
     */
    private static final void onCategoryItemClick(CategoryAdapter adapter, int position, CategoryItem category, View it) {
        adapter.listener.onCategoryClick(position, category, category.getMemoryCount());
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The layout's generated
        // binding must be a CardItemBinding2, or the cast below throws ClassCastException.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.list_item_category_home, parent, false);
        CardItemBinding2 itemBinding = (CardItemBinding2) binding;
        return new CategoryViewHolder(itemBinding);
    }

    public final void setCategories(List<CategoryItem> list) {
        this.categories = list;
        // Reread here so that a default changed in settings since construction moves the icon to
        // the matching card.
        this.selectedCategoryId = ContextKt.getAppComponent(this.context).getDefaultCategoryId();
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder h, int position) {
        CategoryItem category = this.categories.get(position);
        h.getBinding().subtitleText.setText(category.getName());
        h.getBinding().cardView.setCardBackgroundColor(category.getColor());
        h.getBinding().titleText.setText(String.valueOf(category.getMemoryCount()));
        int textColor = CommonExtensionsKt.getContrastColor(category.getColor(), 500);
        h.getBinding().subtitleText.setTextColor(textColor);
        // Rows are recycled, so the icon must be hidden explicitly in the else branch. Otherwise a
        // reused row would keep the icon of an earlier default category. 0 is View.VISIBLE and 8
        // is View.GONE.
        if (this.selectedCategoryId == category.getId()) {
            h.getBinding().iconImage.setImageTintList(ColorStateList.valueOf(textColor));
            h.getBinding().iconImage.setVisibility(0);
        } else {
            h.getBinding().iconImage.setVisibility(8);
        }

        if (this.typeface != null) {
            h.getBinding().subtitleText.setTypeface(this.typeface);
        }

        h.itemView.setOnClickListener(view -> onCategoryItemClick(this, position, category, view));
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final CardItemBinding2 binding;

        public CategoryViewHolder(CardItemBinding2 i) {
            super(i.getRoot());
            this.binding = i;
        }

        public final CardItemBinding2 getBinding() {
            return this.binding;
        }
    }
}
