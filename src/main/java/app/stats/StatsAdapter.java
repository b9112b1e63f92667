/*
 * RecyclerView adapter for a fixed list of StatisticsItem rows. Each row shows an optional icon, a
 * title line built from the item's title and value with an accent color, and the value again as
 * the subtitle. A tap reports the row's position and item through a Kotlin Function2.
 */
package app.stats;

import kotlin.Unit;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FloatingButtonContentBinding;
import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.StatisticsItem;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class StatsAdapter extends RecyclerView.Adapter<StatsAdapter.StatsViewHolder> {

  private final int boldColor;
  private final Context context;
  private final List<StatisticsItem> statistics;
  private final Function2<Integer, StatisticsItem, Unit> listener;
  private final LayoutInflater inflater;

  public StatsAdapter(Context c, List<StatisticsItem> s, Function2<? super Integer, ? super StatisticsItem, Unit> listener) {
    this.context = c;
    this.statistics = s;
    // The cast narrows the wildcard type so invoke can take an Integer and a StatisticsItem, which
    // a listener of supertypes also accepts.
    this.listener = (Function2<Integer, StatisticsItem, Unit>) listener;
    this.inflater = LayoutInflater.from(context);
    // By operator precedence this reads as (!privacyAccepted && darkTheme) ? YELLOW : theme color.
    // For example, a dark theme with privacy not yet accepted gives yellow, and any light-theme
    // case gives the theme color.
    this.boldColor = !ContextKt.isPrivacyAccepted(context)
        && ContextKt.isDarkTheme(context) ? Color.YELLOW : ContextKt.getThemeColor(context);
  }

  @Override
  public StatsViewHolder onCreateViewHolder(ViewGroup parent, int position) {
    FloatingButtonContentBinding b = DataBindingUtil.inflate(inflater,
        R.layout.list_item_statistics, parent, false);
    return new StatsViewHolder(b);
  }

  @Override public int getItemCount() {
    return statistics.size();
  }

  @Override public void onBindViewHolder(StatsViewHolder holder, final int position) {
    final StatisticsItem item = statistics.get(position);
    // getIcon() returns a boxed id, so this check keeps setImageResource from unboxing null.
    if (item.getIcon() != null) {
      holder.getBinding().icon.setImageResource(item.getIcon());
    }
    // For a title of "Total", appendColoredBold receives boldColor, the text "Total  -  " and the
    // item's value.
    holder.getBinding().titleText.setText(
        CommonExtensionsKt.appendColoredBold(boldColor, item.getTitle() + "  -  ", item.getValue()));
    holder.getBinding().subtitleText.setText(item.getValue());
    // The position passed is the one captured at bind time, paired with its item.
    holder.itemView.setOnClickListener(v -> listener.invoke(position, item));
  }

  public static final class StatsViewHolder extends RecyclerView.ViewHolder {

    private final FloatingButtonContentBinding binding;

    public StatsViewHolder(FloatingButtonContentBinding b) {
      super(b.getRoot());
      this.binding = b;
    }

    public final FloatingButtonContentBinding getBinding() {
      return binding;
    }
  }
}
