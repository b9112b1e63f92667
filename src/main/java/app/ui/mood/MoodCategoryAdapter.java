/*
 * Lists mood categories, each row showing a title above a nested RecyclerView of that category's
 * images. Every bind gives the row a new MoodImageAdapter built from the category's own list and
 * the same ImageSelectListener. An image click in any category therefore reaches one shared
 * callback.
 */
package app.ui.mood;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MoodImageBaseBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.MoodCategoryItem;

import java.util.List;

public final class MoodCategoryAdapter extends RecyclerView.Adapter<MoodCategoryAdapter.CategoryViewHolder> {

    private final List<MoodCategoryItem> categories;
    private final ImageSelectListener listener;

    public MoodCategoryAdapter(List<MoodCategoryItem> list, ImageSelectListener listener) {
        this.categories = list;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(MoodCategoryAdapter.CategoryViewHolder holder, int position) {
        holder.getBinding().titleText.setText(categories.get(position).getTitle());
        // A fresh adapter on each bind means a recycled row always shows the images of the
        // category now at this position.
        holder.getBinding().recyclerView.setAdapter(new MoodImageAdapter(categories.get(position).getList(), listener));
    }

    @Override
    public MoodCategoryAdapter.CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires list_item_mood_selection to inflate to a MoodImageBaseBinding.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_mood_selection, parent, false);
        return new CategoryViewHolder((MoodImageBaseBinding) binding);
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final MoodImageBaseBinding binding;

        public CategoryViewHolder(MoodImageBaseBinding b) {
            super(b.getRoot());
            this.binding = b;
        }

        public final MoodImageBaseBinding getBinding() {
            return this.binding;
        }
    }
}
