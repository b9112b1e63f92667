/*
 * RecyclerView adapter that shows each TagItem's title and memory count through data binding and
 * passes row clicks to a TagClickListener. The constructor resolves a typeface once from the app
 * component. onCreateViewHolder inflates list_item_tag_home into a TagTextBinding, which
 * TagHomeHolder keeps, and onBindViewHolder fills that binding for each row. setItems swaps in a
 * new list and redraws every row.
 */
package app.tags.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TagTextBinding;
import app.ext.ContextKt;
import app.util.FontUtils;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.TagItem;

import java.util.List;

public final class TagHomeAdapter extends RecyclerView.Adapter<TagHomeAdapter.TagHomeHolder> {

    private final Context context;
    private final TagClickListener listener;
    private List<TagItem> items;
    /**
     * Resolved once in the constructor rather than on each bind; it may be null, in which case
     * bound rows keep their default font.
     */
    private final Typeface typeface;

    public TagHomeAdapter(Context context, List<TagItem> list, TagClickListener listener) {
        super();
        this.context = context;
        this.listener = listener;
        // The caller's list is held by reference, not copied.
        items = list;
        typeface =
                FontUtils.getTypeface(context, ContextKt.getAppComponent(context));
    }

    @Override
    public TagHomeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding i =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_item_tag_home, parent, false);
        // The cast needs the layout's generated binding class to be TagTextBinding.
        TagTextBinding binding = (TagTextBinding) i;
        return new TagHomeHolder(binding);
    }

    public final void setItems(List<TagItem> list) {
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final TagHomeHolder h, int position) {
        TagItem tag = items.get(position);
        TagTextBinding binding;
        binding = h.getBinding();
        // The title goes into tagCount, and the memory count goes into tagTitle as a decimal
        // string (12 becomes "12"). Only tagCount gets the custom typeface.
        binding.tagCount.setText(tag.getTitle());
        binding.tagTitle.setText(
                String.valueOf(tag.getMemoryCount()));
        if (typeface != null) {
            binding.tagCount.setTypeface(typeface);
        }
        // The click reports the position and tag captured at bind time. setItems rebinds every
        // row, so both stay current after a list swap.
        h.itemView.setOnClickListener(v -> listener.onTagClick(position, tag));
    }

    public final class TagHomeHolder extends RecyclerView.ViewHolder {

        private final TagTextBinding binding;

        public TagHomeHolder(TagTextBinding i) {
            super(i.getRoot());
            this.binding = i;
        }

        public final TagTextBinding getBinding() {
            return this.binding;
        }
    }
}
