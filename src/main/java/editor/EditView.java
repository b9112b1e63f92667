/*
 * Operations an edit screen for a memory must provide: display commands such as loading, errors,
 * details and location, actions such as pickers and sharing, callbacks for finished events, and
 * getters for the current memory, text and title.
 */
package editor;

import android.content.Context;
import android.location.Location;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.ixnetro.memorize.data.model.memory.MemoryItem;

public interface EditView {
    void deleteMemory(MemoryItem memory);

    void hideKeyboard();

    void showMemoryDetails(MemoryItem memory);

    void setDescription(SpannableStringBuilder description);

    void showDatePicker();

    MemoryItem getMemory();

    void showMessage(String msg);

    void showError(CharSequence errorMsg);

    void showLoading();

    void hideLoading();

    void showEmptyState();

    void showMemory(MemoryItem memory);

    void pickLocation();

    /**
     * Takes an android.location.Location, a different type from the database Location entity that
     * AddLocationDialog saves.
     */
    void showLocation(Location location);

    Context getContext();

    void finishEditing();

    void closeEditor();

    String getTitleText();

    void onEditorOptionClicked(View view);

    void onEditMenuClicked(View view);

    void shareMemory(MemoryItem memory);

    void onAudioAdded();

    void onLocationPermissionGranted();

    void openImagePicker();

    void onDateChanged();

    void onSettingsChanged();

    void onLocationCleared(MemoryItem memory);

    void onLocationSaved(MemoryItem memory);

    void onWeatherUpdated(MemoryItem memory);

    String getMemoryText();

    void insertPhotos(SpannableStringBuilder photos);

    void onAutoSaved();
}
