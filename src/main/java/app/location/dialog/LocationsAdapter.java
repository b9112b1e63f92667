/*
 * Binds a list of location items to cards in a RecyclerView, showing each place and address with a
 * singular or plural memory count. Each card wires three taps. The right icon opens the
 * coordinates in a map app. The left icon reports an edit and a tap on the card reports a delete,
 * both through the LocationActionListener with the position captured at bind time. setLocations
 * swaps the whole list and rebinds every row.
 */
package app.location.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CardLayoutBaseBinding;
import app.ext.ContextKt;
import app.util.FontUtils;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.LocationItem;

import java.util.Arrays;
import java.util.List;

public final class LocationsAdapter extends RecyclerView.Adapter<LocationsAdapter.LocationViewHolder> {

    private final LocationActionListener listener;
    private final Context context;

    private List<LocationItem> locations;

    /**
     * Bold font loaded once in the constructor; it may be null, and rows then keep the layout's
     * default font.
     */
    private final Typeface typeface;

    public LocationsAdapter(Context c, List<LocationItem> c2, LocationActionListener listener) {

        this.context = c;
        this.locations = c2;
        this.listener = listener;
        this.typeface = FontUtils.getBoldTypeface(c, ContextKt.getAppComponent(c));
    }

    /**
     * Replaces the list reference and refreshes every row, so the positions captured by click
     * listeners are bound again.
     */
    public final void setLocations(List<LocationItem> list) {
        this.locations = list;
        this.notifyDataSetChanged();
    }

    @Override
    public LocationsAdapter.LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardLayoutBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_item_location, parent, false);
        return new LocationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(LocationsAdapter.LocationViewHolder h, int position) {

        LocationItem location = locations.get(position);

        h.getBinding().titleText.setText(location.getPlaceAndAddress());

        String format, args;

        // Exactly 1 picks the singular string; 0, 2 and above pick the plural one, and both are
        // formatted with the count.
        if (location.getMemoryCount() == 1) {
            String format1 = context.getString(R.string.memory_count);
            int args1 = location.getMemoryCount();
            Object[] formatArgs = new Object[]{args1};
            format = String.format(format1, Arrays.copyOf(formatArgs, formatArgs.length));
        } else {
            String format1 = context.getString(R.string.memories_count);
            int args1 = location.getMemoryCount();
            Object[] formatArgs = new Object[]{args1};
            format = String.format(format1, Arrays.copyOf(formatArgs, formatArgs.length));
        }
        args = format;
        h.getBinding().subtitleText.setText(args);

        h.getBinding().cardView.setCardBackgroundColor(ContextKt.getCardColor(context));

        if (typeface != null) {
            h.getBinding().titleText.setTypeface(typeface);
        }

        h.getBinding().rightIcon.setOnClickListener(view -> onMapClick(LocationsAdapter.this, location, view));
        h.getBinding().leftIcon.setOnClickListener(view -> onEditClick(LocationsAdapter.this, position, location, view));
        // A tap anywhere on the card reports onDeleteLocation rather than an edit.
        h.itemView.setOnClickListener(view -> onRowClick(LocationsAdapter.this, position, location, view));

    }

    private final void openInMaps(LocationItem location) {
        // Example: latitude 48.5, longitude 2.25 and label Park give
        // geo:48.5,2.25?q=48.5,2.25(Park); the q part repeats the coordinates with place and
        // address in parentheses.
        String url = "geo:" + location.getLatitude() + "," + location.getLongitude() + "?q=" + location.getLatitude() + "," + location.getLongitude() + "(" + location.getPlaceAndAddress() + ")";
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            // Wrapped in a chooser; any exception while starting it is caught and reported with
            // the invalid-URL toast instead of propagating.
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.view_on_map)));

        } catch (Exception e) {
            Toast.makeText(context, context.getString(R.string.invalid_url), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    private static final void onMapClick(LocationsAdapter this$0, LocationItem $location, View view) {
        this$0.openInMaps($location);

    }

    private static final void onEditClick(LocationsAdapter this$0, int $position, LocationItem $location, View view) {
        this$0.listener.onEditLocation($position, $location);
    }

    private static final void onRowClick(LocationsAdapter this$0, int $position, LocationItem $location, View view) {
        this$0.listener.onDeleteLocation($position, $location);
    }

    /**
     * Inner holder keeping the card binding, so onBindViewHolder reaches the title, subtitle,
     * icons and card view directly.
     */
    public final class LocationViewHolder extends RecyclerView.ViewHolder {

        private final CardLayoutBaseBinding binding;

        public final CardLayoutBaseBinding getBinding() {
            return this.binding;
        }

        public LocationViewHolder(CardLayoutBaseBinding b) {
            super(b.getRoot());

            this.binding = b;
        }


    }
}
