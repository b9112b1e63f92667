/*
 * Listener for the location action dialog that writes a newly chosen location onto the memory it
 * was built with; removals are ignored.
 */
package editor;

import com.ixnetro.memorize.data.model.memory.LocationItem;
import com.ixnetro.memorize.data.model.memory.MemoryItem;

import app.location2.LocationActionListener;

final class LocationSelectionCallback implements LocationActionListener {
  public final  MemoryItem memory;
  
  LocationSelectionCallback(MemoryItem paramMemoryItem) {this.memory = paramMemoryItem;}
  
  @Override
  public void onLocationRemoved(int paramInt) {}
  
  @Override
  public void onLocationChanged(int paramInt, LocationItem paramLocationItem) {
    // Only the LocationItem's Location is copied; the position argument is not used.
    this.memory.setLocation(paramLocationItem.getLocation());
  }
}
