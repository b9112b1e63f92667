/*
 * Shows a given list of memories in a full-screen dialog with print and export actions. bind()
 * must run before setMemories, since setMemories writes to the binding and adapter that bind
 * creates. The memories field is shared: the adapter starts with it, and the toolbar menu reads it
 * at tap time, so after setMemories the menu acts on the new list.
 */
package maps;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.MemoryItem;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ToolbarListBinding;
import app.dialog.ThemedDialog;
import app.export.ZipExporter;
import app.memory.list.MemoryListAdapter;
import ui.map.MemoryListView;

/**
 * Full-screen list of the memories of a map cluster. bind() shows it with a progress bar;
 * setMemories fills it. A tapped memory goes to the listener, and the print item hands it the
 * whole list.
 */
public final class MapMemoryFilter {

    private final Context context;
    private final MemoryListView listener;
    private Dialog dialog;
    private ToolbarListBinding binding;
    private MemoryListAdapter adapter;
    /**
     * Starts empty so the adapter and the menu work before setMemories replaces it.
     */
    private List<MemoryItem> memories = new ArrayList<>();

    public MapMemoryFilter(Context context, MemoryListView listener) {
        this.context = context;
        this.listener = listener;
    }

    public final void bind() {
        dialog = new ThemedDialog(context, R.style.FullScreenDialog);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_map_filter, null, false);
        dialog.setContentView(binding.getRoot());
        binding.imageView.setOnClickListener(v -> dialog.dismiss());
        binding.titleText.setText(R.string.memories);
        binding.toolbar.inflateMenu(R.menu.menu_calendar_home);
        // Both branches fall through to return false, so the menu click is never reported as
        // consumed.
        binding.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_calendar_print) {
                listener.showMemories(memories);
            } else if (item.getItemId() == R.id.menu_calendar_export && !memories.isEmpty()) {
                // Collects one id per memory, in list order, for the zip exporter.
                List<Long> ids = new ArrayList<>();
                for (MemoryItem memory : memories) {
                    ids.add(memory.getMemoryId());
                }
                ZipExporter.Companion.showExportOptions(context, true, ids, context.getString(R.string.memories));
            }
            return false;
        });
        adapter = new MemoryListAdapter(context, memories, listener, true, true, false, false, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        binding.progressBar.setVisibility(View.VISIBLE);
        dialog.show();
    }

    public final void setMemories(List<MemoryItem> items) {
        // Replaces the reference that the menu reads; the adapter gets the same items through
        // updateItems below.
        memories = items;
        binding.progressBar.setVisibility(View.GONE);
        binding.textView3.setText(R.string.no_memories);
        // With an empty result the no-memories text shows; with 3 items it hides and the count
        // text is filled with 3.
        binding.textView3.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        binding.textView2.setText(context.getString(R.string.memories_count, items.size()));
        adapter.updateItems(items, true, null);
    }
}
