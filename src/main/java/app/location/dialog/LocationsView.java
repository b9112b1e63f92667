/*
 * Callbacks a locations screen implements: receiving memories for a location, reacting to a chosen
 * location, and inherited memory-position events.
 */
package app.location.dialog;

import app.memory.list.MemoryPositionListener;

import com.ixnetro.memorize.data.model.memory.LocationItem;
import com.ixnetro.memorize.data.model.memory.MemoryItem;

import java.util.List;

public interface LocationsView extends MemoryPositionListener {

    void showMemories(List<MemoryItem> list);

    void onLocationSelected(LocationItem location);

}
