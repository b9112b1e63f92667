/*
 * Reads and writes the throwback settings through the SettingsProvider and builds the throwback
 * memory query for today. getThrowbackMemories picks the query by the stored frequency index and
 * formats today's date into the text keys that the provider's queries take.
 */
package viewmodel;

import androidx.lifecycle.LiveData;

import com.ixnetro.memorize.data.model.memory.MemoryItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.base.BaseViewModel;
import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

/**
 * Throwback screen: the notification switch, its frequency and the memories it would show.
 * Frequency 0 is "this day in past years", 1 "this day of the month in earlier months".
 */
public final class ThrowbackViewModel extends BaseViewModel<Object> {

    public ThrowbackViewModel(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public final boolean isThrowbackEnabled() {
        return getDataManager().isThrowbackEnabled();
    }

    public final void setThrowbackEnabled(boolean enabled) {
        getDataManager().setThrowbackEnabled(enabled);
    }

    public final int getThrowbackIndex() {
        return getDataManager().getThrowbackIndex();
    }

    public final void setThrowbackFrequency(int index) {
        getDataManager().setThrowbackIndex(index);
    }

    public final int getDateTextSize() {
        return getDataManager().getDateTextSize();
    }

    public final LiveData<List<MemoryItem>> getThrowbackMemories() {
        Date now = new Date();
        // Any index other than 0 takes the month branch. Example: on 7 March 2024, index 0 asks
        // for "03-07" in year "2024"; any other index asks for day "07" with "03-2024".
        if (getThrowbackIndex() == 0) {
            return getDataManager().getMemoriesOfYear(format("MM-dd", now), format("yyyy", now));
        }
        return getDataManager().getMemoriesOfMonth(format("dd", now), format("MM-yyyy", now));
    }

    private static String format(String pattern, Date date) {
        // Locale.US keeps the digits ASCII whatever the device locale; a new formatter per call
        // avoids sharing a SimpleDateFormat, which is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }
}
