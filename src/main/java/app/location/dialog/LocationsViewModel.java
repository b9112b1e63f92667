/*
 * Exposes the settings provider's live location list, the memories for one location and the stored
 * location sort order to the locations screen. resolveLocation opens an edit sheet for one
 * location and writes the user's pick back asynchronously. That subscription joins the composite
 * disposable inherited from BaseViewModel.
 */
package app.location.dialog;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.base.BaseViewModel;
import app.data.SettingsProvider;
import app.ext.CommonExtensionsKt;
import app.locationpicker.LocationEditSheet;
import app.locationpicker.LocationSelectedListener;
import app.rx.SchedulerProvider;

import com.ixnetro.memorize.data.database.entity.Location;
import com.ixnetro.memorize.data.model.memory.LocationItem;
import com.ixnetro.memorize.data.model.memory.MemoryItem;

import java.util.List;

public final class LocationsViewModel extends BaseViewModel<Object> {

    private final SettingsProvider dataManager;
    private final SchedulerProvider schedulerProvider;

    public final SettingsProvider getSettingsProvider() {
        return this.dataManager;
    }

    public LocationsViewModel(SettingsProvider d, SchedulerProvider sp) {
        super(d, sp);
        this.dataManager = d;
        this.schedulerProvider = sp;
    }


    public final LiveData<List<LocationItem>> getLocations() {
        return this.dataManager.getLocationItemsLive();
    }

    /**
     * Returns the persisted location sort order, the same setting that saveSortOrder writes.
     */
    public final int getLocationCount() {
        return this.dataManager.getLocationSortOrder();
    }

    public final LiveData<List<MemoryItem>> getMemoriesForLocation(long locationId) {
        return this.dataManager.getMemoriesByLocation(locationId);
    }

    public final void saveSortOrder(int sortOrder) {
        this.dataManager.setLocationSortOrder(sortOrder);
    }

    public final void resolveLocation(Context c, LocationItem location) {

        // The sheet starts from the location's database entity.
        new LocationEditSheet(c, location.getLocation(), new LocationSelectedListener() {

            @Override
            public void onLocationSelected(Location selectedLocation) {
                // Runs the update through applySchedulers; on success the integer result is
                // ignored, and errors are only printed.
                getCompositeDisposable().add(CommonExtensionsKt.applySchedulers(getSettingsProvider().updateLocation(selectedLocation)).subscribe(it -> onSaved(it), e -> onError(e)));
            }

            private void onSaved(Integer it) {

            }

            private void onError(Throwable e) {
                e.printStackTrace();
            }

        }).show();

    }
}
