/*
 * Lets the user pick one of the saved locations from a searchable full-screen dialog. show()
 * builds the dialog and subscribes to the locations with memory counts, using the schedulers that
 * applySchedulers adds. The result arrives in showLocations, which builds the adapter and wires
 * the search field to its filter. The subscription sits in a CompositeDisposable that is cleared
 * on dismiss, so a late result no longer reaches showLocations.
 */
package places;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.LocationItem;

import io.reactivex.disposables.CompositeDisposable;

import app.databinding.AdEditBinding;
import app.dialog.ThemedDialog;
import app.ext.AdViewKt;
import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;
import app.location2.ExistingLocationAdapter;
import app.location2.LocationActionListener;

/**
 * Full-screen picker of the saved locations with a search field. The current location is marked;
 * a tapped location goes to the listener and closes the dialog.
 */
public final class LocationActionDialog {

    private final Context context;
    /**
     * Boxed id handed to the adapter so it can mark the current location.
     */
    private final Long locationId;
    private final LocationActionListener listener;
    private final CompositeDisposable disposable = new CompositeDisposable();
    private Dialog dialog;
    private AdEditBinding binding;

    public LocationActionDialog(Context context, Long locationId, LocationActionListener listener) {
        this.context = context;
        this.locationId = locationId;
        this.listener = listener;
    }

    public final void show() {
        dialog = new ThemedDialog(context, R.style.FullScreenDialog);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_select_existing_locations, null, false);
        dialog.setContentView(binding.getRoot());
        // Any way of dismissing clears the subscription, so showLocations does not run against a
        // closed dialog.
        dialog.setOnDismissListener(d -> disposable.clear());
        AdViewKt.loadAd(binding.adView);
        binding.toolbar.setTitle(R.string.location);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The bar stays until showLocations hides it; on an error only the stack trace is printed,
        // so it remains visible.
        binding.progressBar.setVisibility(View.VISIBLE);
        disposable.add(CommonExtensionsKt.applySchedulers(ContextKt.getAppComponent(context).getLocationsWithMemoryCount())
                .subscribe(this::showLocations, Throwable::printStackTrace));
        dialog.show();
    }

    private void showLocations(java.util.List<LocationItem> locations) {
        binding.progressBar.setVisibility(View.GONE);
        // The empty text depends only on the full list, so it shows when no locations are saved at
        // all, not when a search leaves none.
        binding.textView.setVisibility(locations.isEmpty() ? View.VISIBLE : View.GONE);
        ExistingLocationAdapter adapter = new ExistingLocationAdapter(context, locations, locationId, new LocationActionListener() {
            @Override
            public void onLocationChanged(int position, LocationItem location) {
                // Dismiss first, then report, so the listener acts with the picker already closed.
                dialog.dismiss();
                listener.onLocationChanged(position, location);
            }

            /** The adapter reports the number of locations left by the search. */
            @Override
            public void onLocationRemoved(int count) {
                // The button appears only when a search leaves zero matches out of a non-empty
                // list; for an empty list the empty text shows instead.
                binding.button.setVisibility(count == 0 && !locations.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change re-filters the whole list by the full current text s.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
