/*
 * RecyclerView adapter that shows MoodItem rows from a data-bound layout and reports taps through
 * MoodClickListener. Each bind derives one contrast color from the mood's color and applies it to
 * the icon tint, the title and the subtitle. The title also gets the typeface that the constructor
 * loads once.
 */
package app.mood;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MoodBinding;
import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;
import app.ui.mood.MoodIcons;
import app.util.FontUtils;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.MoodItem;

import java.util.List;

public final class MoodAdapter extends RecyclerView.Adapter<MoodAdapter.MoodViewHolder> {

  private final Context context;
  private List<MoodItem> moods;
  private final MoodClickListener listener;
  private final LayoutInflater inflater;
  private final Typeface typeface;

  public MoodAdapter(Context context, List<MoodItem> list,
    MoodClickListener listener) {
    this.context = context;
    this.moods = list;
    this.listener = listener;
    this.inflater = LayoutInflater.from(context);
    this.typeface = FontUtils.getTypeface(context, ContextKt.getAppComponent(context));
  }

  @Override
  public MoodViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
    MoodBinding b = DataBindingUtil.inflate(inflater, R.layout.list_item_mood_list, parent, false);
    return new MoodViewHolder(b);
  }

  public void setMoods(List<MoodItem> l) {
    moods = l;
    // The whole list is swapped, so every visible row is rebound instead of changes being animated
    // per item.
    notifyDataSetChanged();
  }

  @Override public int getItemCount() {
    // moods must not be null, either at construction or after setMoods, or this throws.
    return moods.size();
  }

  @Override public void onBindViewHolder(MoodViewHolder holder, final int position) {
    MoodItem m = moods.get(position);
    final int color = CommonExtensionsKt.getContrastColor(m.getColor());
    holder.getBinding().setMood(m);
    holder.getBinding().moodIcon.setImageResource(MoodIcons.Companion.getIconResId(m.getIcon()));
    holder.getBinding().moodIcon.setImageTintList(ColorStateList.valueOf(color));
    holder.getBinding().moodTitle.setTextColor(color);
    holder.getBinding().moodSubtitle.setTextColor(color);
    // A null typeface leaves the title with the font the layout gives it.
    if (typeface != null) {
      holder.getBinding().moodTitle.setTypeface(typeface);
    }
    // The lambda captures this row's MoodItem, so a tap reports the item bound here until the row
    // is rebound.
    holder.itemView.setOnClickListener(v -> listener.onMoodClick(m));
  }

  public static final class MoodViewHolder extends RecyclerView.ViewHolder {
    private final MoodBinding binding;

    public MoodViewHolder(MoodBinding b) {
      super(b.getRoot());
      this.binding = b;
    }

    public final MoodBinding getBinding() {
      return binding;
    }
  }
}
