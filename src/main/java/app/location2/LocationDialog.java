/*
 * Displays a memory's coordinates, address and weather in a bottom sheet, and turns taps on the
 * sheet into actions: show on a map, pick a location, list previous ones, remove it, or refresh
 * the weather. Each call to show builds a fresh sheet and binding, binds the text and listeners,
 * then shows it. As a result, setMemory changes the displayed text only at the next show or
 * refresh. The actions go to the EditPresenter, the EditView or an external maps app. A weather
 * refresh replaces the held memory with the callback's result and rebinds the text in place.
 */
package app.location2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.data.SettingsProvider;
import app.databinding.WeatherSheetBinding;
import app.dialog.ContentBottomSheetDialog;
import app.ext.ContextKt;
import app.ext.CommonExtensionsKt;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.MemoryItem;

import editor.EditPresenter;
import editor.EditView;

public final class LocationDialog implements View.OnClickListener {

    private final Context context;
    private final EditPresenter viewModel;
    private final EditView navigator;
    private final SettingsProvider dataManager;
    private ContentBottomSheetDialog dialog;
    private WeatherSheetBinding b;
    private MemoryItem memory;

    public LocationDialog(
            Context context, MemoryItem memory, EditPresenter mViewModel,
            EditView navigator, SettingsProvider dataManager) {

        this.context = context;
        this.memory = memory;
        this.viewModel = mViewModel;
        this.navigator = navigator;
        this.dataManager = dataManager;
    }

    public void setMemory(MemoryItem memory) {
        this.memory = memory;
    }

    public void show() {

        dialog = new ContentBottomSheetDialog(context);

        b = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_view_location, null, false);

        Window window = dialog.getWindow();
        if (window != null) {
            // keep the keyboard hidden
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        dialog.showContent(b.getRoot(), false, false);

        // The binding is new on every show, so the text and listeners are bound again each time.
        bindClickListeners();
        dialog.show();
    }

    private void bindClickListeners() {

        bindMemory();

        b.weatherIcon.setOnClickListener(this);
        b.textViewOnMap.setOnClickListener(this);
        b.textSelectLocation.setOnClickListener(this);
        b.textPreviousLocations.setOnClickListener(this);
        b.locationText.setOnClickListener(this);
        b.sheetLayoutBase.setOnClickListener(this);
        b.textRemoveLocation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // A null view is treated like an unknown id: the sheet is dismissed and no action runs.
        Integer vId = null;

        if (v != null) {
            vId = v.getId();
        }

        // Every click except the weather refresh closes the sheet before its action, so a refresh
        // can update the text while the sheet stays open.
        if (vId == null || vId != R.id.ivRefreshWeather) {
            dialog.dismiss();
        }

        // Ids are tested in turn: refresh, map, select location, previous locations, dismiss,
        // remove. Any other id gets no action beyond the dismissal above.
        if (vId == null || vId != R.id.ivRefreshWeather) {
            if (vId == null || vId != R.id.textViewOnMap) {
                if (vId == null || vId != R.id.textSelectLocation) {
                    if (vId == null || vId != R.id.textPreviousLocations) {
                        if (vId == null || vId != R.id.textDismiss) {
                            if (vId != null && vId == R.id.textRemoveLocation) {
                                viewModel.clearLocation(memory);
                            }
                        } else {
                            dialog.dismiss();
                        }
                    } else {
                        viewModel.showLocationPicker(context, memory);
                    }
                } else {
                    navigator.pickLocation();
                }
            } else {
                // Builds a geo URI that centres the map and places a query pin on the same point
                // at zoom 14. For example, latitude 1.5 and longitude 2.5 give
                // geo:1.5,2.5?q=1.5,2.5&z=14.
                String geoUri = "geo:" + memory.getLatitude() + "," +
                        memory.getLongitude() + "?q=" + memory.getLatitude() + "," +
                        memory.getLongitude() + "&z=14";

                Intent mapsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
                try {
                    // A chooser lets the user pick the app; if starting it throws, a toast reports
                    // that the action is not supported.
                    context.startActivity(Intent.createChooser(mapsIntent,
                            context.getString(R.string.view_on_map)));
                } catch (Exception e) {
                    Toast.makeText(context,
                            context.getString(R.string.action_not_supported),
                            Toast.LENGTH_LONG).show();
                }
            }
        } else {
            // The callback swaps in the updated memory and rebinds the visible text without
            // reopening the sheet.
            viewModel.fetchWeather(memory, true, updatedMemory -> {
                setMemory(updatedMemory);
                refresh(LocationDialog.this);
            });
        }
    }

    private static void refresh(LocationDialog dialog) {

        dialog.bindMemory();
    }

    /**
     * The title is rebuilt from an empty builder on each call, so repeated refreshes do not pile
     * up text. Coordinates and address are listed only when the address is non-empty; otherwise
     * the title is set to empty text.
     */
    private void bindMemory() {

        SpannableStringBuilder latLngString = new SpannableStringBuilder();

        // Labels are white under a dark theme and in the theme colour otherwise.
        int colorId = ContextKt.isDarkTheme(context)
                ? Color.WHITE : ContextKt.getThemeColor(context);

        CharSequence address = memory.getAddress();
        if (address != null && address.length() != 0) {

            latLngString.append(CommonExtensionsKt.coloredBoldText(context.getString(R.string.latitude), colorId));
            latLngString.append(" : " + memory.getLatitude() + "\n\n");

            latLngString.append(CommonExtensionsKt.coloredBoldText(context.getString(R.string.longitude), colorId));
            latLngString.append(" : " + memory.getLongitude() + "\n\n");

            latLngString.append(CommonExtensionsKt.coloredBoldText(context.getString(R.string.address), colorId));
            latLngString.append(" : " + memory.getLocationMetadata());
        }

        b.weatherTitle.setText(latLngString);

        CharSequence weatherDescription = memory.getWeatherDescription();
        // When the description is empty, the weather block is left in whatever state and text it
        // already had.
        if (weatherDescription != null && weatherDescription.length() != 0) {

            b.weatherContainer.setVisibility(View.VISIBLE);
            SpannableStringBuilder weatherString =
                    new SpannableStringBuilder(
                            CommonExtensionsKt.coloredBoldText(context.getString(R.string.weather), colorId));

            // Temperature units are copied from the current settings into the memory before its
            // weather text is built, so the text uses the current setting.
            memory.setTempUnits(dataManager.getTempUnits());
            weatherString.append(" : " + memory.getWeatherMetadata());
            b.weatherDescription.setText(weatherString);
        }
    }

}
