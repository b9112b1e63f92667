/*
 * Picks a short label for a memory: its title when present, otherwise up to 30 characters of its
 * text with image embeds removed, falling back to the created date when nothing is left.
 */
package app.export;

import com.ixnetro.memorize.data.model.memory.MemoryItem;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class MemorySummary {
    public static final String getSummary(MemoryItem item) {
        String title = item.getTitle();
        if (title != null && !title.isEmpty()) {
            return String.valueOf(item.getTitle());
        } else {
            String text = item.getText();
            if (text == null || text.isEmpty()) {
                return String.valueOf(item.getCreatedDate());
            } else {
                // Example: a text of only "![](a.jpg)" becomes empty after removal and trimming,
                // so the created date is returned instead.
                String mediaRemovedText = StringsKt.trim(new Regex("!\\[]\\(([A-Za-z0-9<u><b><font color='red'></font></b></u>]+\\.[A-Za-z<u><b><font color='red'></font></b></u>]+)\\)")
                        .replace(item.getText(), "")).toString();
                if (mediaRemovedText.isEmpty()) {
                    return String.valueOf(item.getCreatedDate());
                } else {
                    return StringsKt.take(mediaRemovedText, 30);
                }
            }
        }
    }
}
