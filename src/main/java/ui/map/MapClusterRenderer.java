/*
 * Draws Google Maps markers for MapItem clusters. The constructor builds one IconGenerator around
 * a fixed-size, padded image view with a background colour that depends on the theme. For each
 * single item, the item's photo or a default icon is put into that shared view and snapshotted
 * into a bitmap marker titled with the item's title. Groups of two or more become clusters that
 * use the same colour whatever their size. Because the one view is reused, each image must be set
 * right before its makeIcon call.
 */
package ui.map;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import app.util.AppUiHelper;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.MapItem;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;

import java.util.Objects;

/*
Custom renderer to render map item in clusterer manager
 */
public final class MapClusterRenderer extends DefaultClusterRenderer<MapItem> {

    private final Context context;
    /**
     * Width and height in pixels of the square image inside each marker.
     */
    private final int imageSize;
    private final int padding;
    private IconGenerator iconGenerator;
    private AppCompatImageView imageView;
    private int backgroundColor;

    public MapClusterRenderer(Context context, GoogleMap map, ClusterManager<MapItem> clusterManager) {
        super(context, map, clusterManager);
        this.context = context;
        imageSize = context.getResources().getDimensionPixelSize(R.dimen.custom_profile_image);
        padding = context.getResources().getDimensionPixelSize(R.dimen._3sdp);
        iconGenerator = new IconGenerator(context);
        imageView = new AppCompatImageView(context);
        // Dark themes use a grey, others the theme colour; it serves both as the marker background
        // and as the cluster colour.
        backgroundColor = App.Companion.isDarkTheme(context) ? AppUiHelper.getColor(R.color.material_grey2) : App.Companion.getThemeColor(context);
        // CENTER draws the image at its own size without scaling, so a photo larger than imageSize
        // is cropped to the middle.
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(imageSize, imageSize));
        iconGenerator.setContentPadding(padding, padding, padding, padding);
        iconGenerator.setColor(backgroundColor);
        iconGenerator.setContentView(imageView);
    }

    /**
     * Load icon of marker if media exists or use default icon
     */
    private Drawable loadIcon(MapItem p) {
        Drawable d;
        try {
            // Items without a photo path use the default icon. A photo that cannot be decoded
            // makes createFromPath return null, which the null check below turns into the same
            // fallback.
            if (p.getPhotoPath() != null) {
                d = Drawable.createFromPath(p.getPhotoPath());
            } else {
                d = ContextCompat.getDrawable(context, R.drawable.ic_map_cluster_memory_white);
            }
            // An unreadable photo falls back to the default icon
            Objects.requireNonNull(d);
        } catch (Exception e) {
            d = ContextCompat.getDrawable(context, R.drawable.ic_map_cluster_memory_white);
        }
        return d;
    }

    @Override
    protected int getColor(int clusterSize) {
        // Ignores the size, so clusters of 2 and of 200 share one colour.
        return backgroundColor;
    }

    /**
     * Render as a cluster as soon as more than one memory shares a spot
     */
    @Override
    protected boolean shouldRenderAsCluster(Cluster<MapItem> cluster) {
        return cluster.getSize() > 1;
    }

    @Override
    protected void onBeforeClusterItemRendered(MapItem item, MarkerOptions markerOptions) {
        // Setting the drawable and then making the icon must stay in this order: the generator
        // snapshots the shared view's current content.
        imageView.setImageDrawable(loadIcon(item));
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon())).title(item.getTitle());
    }
}
