/*
 * Renders a list of reminders in a RecyclerView, with one data-bound row per reminder, and sends
 * row taps to a popup menu. onCreateViewHolder inflates the row layout into a holder.
 * onBindViewHolder fills the holder's texts from the reminder at that position, using
 * describeSchedule for the time and repeat label and formatTrigger for the date header. A tap
 * opens the menu: its edit choice goes straight to the listener, and its delete choice reaches the
 * listener only after a confirmation dialog. setReminders replaces the whole list and redraws
 * every row.
 */
package reminders;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ReminderItemBinding;
import app.dialog.ThemedAlertBuilder;
import app.dialog.ThemedPopupMenu;
import app.ext.CommonExtensionsKt;
import app.util.AppUiHelper;
import app.util.DateHelper;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Reminder;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public final class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.ReminderViewHolder> {
    private final Context context;
    /**
     * Pads hours and minutes to two digits, so 7 becomes "07".
     */
    private final DecimalFormat timeFormat;
    private final ReminderActionListener listener;
    /**
     * Replaced by setReminders and read by position in onBindViewHolder and getItemCount.
     */
    private List<Reminder> reminders;

    public ReminderAdapter(Context c, List<Reminder> c2, ReminderActionListener listener) {
        context = c;
        this.reminders = c2;
        this.listener = listener;
        timeFormat = new DecimalFormat("00");
    }

    /**
     * Builds the subtitle from the next trigger's local time in 24-hour form, followed by the
     * repeat label. For example, 7:05 with interval 2 gives "07:05   " plus the daily string.
     */
    private String describeSchedule(Reminder r) {
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(r.getNextTrigger());
        final int hour = cal.get(Calendar.HOUR_OF_DAY);
        final int minute = cal.get(Calendar.MINUTE);

        final StringBuilder sb = new StringBuilder();
        sb.append(timeFormat.format(hour));
        sb.append(':');
        sb.append(timeFormat.format(minute));
        sb.append("   ");

        final int interval = r.getRepeatInterval();

        // Intervals 1 to 5 pick hourly, daily, weekly, monthly and yearly. Any other value,
        // including the 0 that new reminders get, reads as not repeating.
        switch (interval) {
            case 1:
                sb.append(context.getString(R.string.hourly));
                break;
            case 2:
                sb.append(context.getString(R.string.daily));
                break;
            case 3:
                sb.append(context.getString(R.string.weekly));
                break;
            case 4:
                sb.append(context.getString(R.string.monthly));
                break;
            case 5:
                sb.append(context.getString(R.string.yearly));
                break;
            default:
                sb.append(context.getString(R.string.does_not_repeat));
                break;
        }

        return sb.toString();
    }

    /**
     * Gives the date text for the next trigger; onBindViewHolder compares it between neighbouring
     * rows to group reminders under one date header.
     */
    private CharSequence formatTrigger(Reminder r) {
        return DateHelper.instance.formatDate(r.getNextTrigger());
    }

    private void onItemClick(ReminderViewHolder h, Reminder r, View view) {
        ReminderAdapter.this.showPopupMenu(h.itemView, r);
    }

    /**
     * Enabled reminders get a green "active" label, and disabled ones a dark red "triggered"
     * label.
     */
    private void bindStatus(AppCompatTextView statusText, Reminder r) {
        statusText.setTextColor(r.getEnabled() ?
                AppUiHelper.getColor(R.color.green_dark)
                : AppUiHelper.getColor(R.color.red_dark2));

        statusText.setText(r.getEnabled() ? context.getString(R.string.active)
                : context.getString(R.string.triggered));
    }

    /**
     * Anchors the menu to the tapped row; the item ids 0 and 1 tell edit from delete in the click
     * handler.
     */
    private void showPopupMenu(View v, Reminder r) {
        final ThemedPopupMenu menu = new ThemedPopupMenu(context, v);
        menu.getMenu().add(0, 0, 0, context.getString(R.string.edit));
        menu.getMenu().add(1, 1, 1,
                CommonExtensionsKt.coloredText(context.getString(R.string.delete), Color.RED));
        menu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case 0:
                    listener.onEdit(r);
                    break;
                case 1:
                    final ThemedAlertBuilder dialog = new ThemedAlertBuilder(context);
                    dialog.setMessage(context.getString(R.string.reminder_delete_message));
                    // Only a positive answer forwards the delete; the "no" button has no listener
                    // and just closes the dialog.
                    dialog.setPositiveButton(R.string.yes, (di, ii) -> {
                        listener.onDelete(r);
                    });
                    dialog.setNegativeButton(R.string.no, null);
                    dialog.show();
                    break;
            }
            // Returning false reports the click as not consumed.
            return false;
        });
        // Popup menu gravity exists only from API 23, so older devices keep the default alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            menu.setGravity(Gravity.END);
        }
        menu.show();
    }

    @Override
    public void onBindViewHolder(ReminderViewHolder h, int position) {
        final Reminder r = reminders.get(position);

        // Only the dark theme sets a header background; in the light theme the header keeps the
        // layout's own color.
        if (App.Companion.isDarkTheme(context)) {
            h.getBinding().titleText.setBackgroundColor(AppUiHelper.getColor(R.color.dark_gray));
        }
        // The binding's dateText holds the reminder title, and titleText holds the date header.
        h.getBinding().dateText.setText(r.getTitle());
        h.getBinding().infoText.setText(describeSchedule(r));
        h.getBinding().titleText.setText(formatTrigger(r));
        bindStatus(h.getBinding().statusText, r);

        // The header is hidden when the previous row shows the same date text, so a run of
        // reminders on one day shares one header. Only adjacent rows are compared, so equal dates
        // separated by another date each get a header. Every branch sets visibility because
        // holders are reused.
        if (position > 0) {
            final Reminder previous = reminders.get(position - 1);
            if (Objects.equals(formatTrigger(r), formatTrigger(previous))) {
                h.getBinding().titleText.setVisibility(View.GONE);
            } else {
                h.getBinding().titleText.setVisibility(View.VISIBLE);
            }
        } else {
            h.getBinding().titleText.setVisibility(View.VISIBLE);
        }

        // The loop icon marks repeating reminders; it is set either way because reused holders
        // keep their last state.
        if (r.getRepeat()) {
            h.getBinding().loopIcon.setVisibility(View.VISIBLE);
        } else {
            h.getBinding().loopIcon.setVisibility(View.GONE);
        }
        // The click lambda captures this row's reminder, so it is attached again on every bind.
        h.itemView.setOnClickListener(v -> onItemClick(h, r, v));
    }

    @Override
    public ReminderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row to the parent itself.
        final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_item_reminder, parent, false);
        final ReminderItemBinding b = (ReminderItemBinding) binding;
        return new ReminderViewHolder(b);
    }

    public void setReminders(List<Reminder> c) {
        this.reminders = c;
        // Redraws every row, since the new list is not compared with the old one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return reminders.size();
    }


    /**
     * Holds the row's generated binding so that each bind reaches the row's views through it.
     */
    public final class ReminderViewHolder extends RecyclerView.ViewHolder {
        private final ReminderItemBinding binding;

        public ReminderViewHolder(ReminderItemBinding i) {
            super(i.getRoot());
            binding = i;
        }

        public ReminderItemBinding getBinding() {
            return binding;
        }
    }
}
