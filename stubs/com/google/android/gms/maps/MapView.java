// Stand-in for the Maps SDK's MapView (play-services-maps needs Google Play services, which this
// machine lacks; the SDK is a renderer and is not rebuilt). It hands getMapAsync a GoogleMap that
// keeps what the code gives it, and draws that map plainly: a ground in the colour of the map type
// (or of the style's base geometry) with meridians and parallels, and the device's place when my
// location is on; over it each marker is a view standing on its point (its icon, else a round pin,
// described by its title), and the info window of the marker tapped last is a view above it.
// A tap on a marker goes to the marker listener, else opens its info window; a tap on the info
// window goes to the info window listener; a long press on the ground to the long-click listener;
// dragging pans and pinching zooms. The my-location button (view id 2, beside the map surface, id 1)
// moves the camera to the device's last known place.
package com.google.android.gms.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Draws no map tiles: the view shows a flat ground colour, taken from the map type or from the
 * style's base geometry, under a grid of meridians and parallels. Markers are views placed by the
 * Web Mercator sums in toScreen, and the device's last known place is a blue dot. The SDK's
 * MapView, by contrast, renders real map imagery.
 */
public class MapView extends FrameLayout {

    private final GoogleMap map = new GoogleMap(this);
    private final float dp = getResources().getDisplayMetrics().density;
    private final Surface surface;
    private final Map<Marker, ImageView> markerViews = new LinkedHashMap<>();
    private final TextView infoWindow;
    private final ImageView myLocationButton;
    private Location myLocation;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new Surface(context);
        surface.setId(1);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        infoWindow = new TextView(context);
        infoWindow.setBackgroundColor(Color.WHITE);
        infoWindow.setTextColor(0xFF3C4043);
        infoWindow.setPadding((int) (8 * dp), (int) (6 * dp), (int) (8 * dp), (int) (6 * dp));
        infoWindow.setVisibility(GONE);
        infoWindow.setOnClickListener(v -> {
            if (map.infoWindowMarker != null && map.infoWindowClickListener != null) {
                map.infoWindowClickListener.onInfoWindowClick(map.infoWindowMarker);
            }
        });
        addView(infoWindow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        myLocationButton = new ImageView(context);
        myLocationButton.setId(2);
        myLocationButton.setImageResource(android.R.drawable.ic_menu_mylocation);
        myLocationButton.setBackgroundColor(0xE0FFFFFF);
        myLocationButton.setVisibility(GONE);
        myLocationButton.setOnClickListener(v -> {
            onMyLocationChanged();
            if (myLocation != null) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(myLocation.getLatitude(),
                        myLocation.getLongitude()), Math.max(15f, map.getCameraPosition().zoom)));
            }
        });
        int size = (int) (40 * dp);
        LayoutParams params = new LayoutParams(size, size, Gravity.TOP | Gravity.END);
        params.setMargins(size / 4, size / 4, size / 4, size / 4);
        addView(myLocationButton, params);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /**
     * The lifecycle methods here have empty bodies, so the map draws and answers touches whether
     * or not a host forwards onCreate, onResume, onPause, onDestroy and onLowMemory. The SDK's
     * MapView needs those calls forwarded before its map shows.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    /** Brings the drawing and the marker and info window views in line with the map. */
    void refresh() {
        for (Map.Entry<Marker, ImageView> entry : new LinkedHashMap<>(markerViews).entrySet()) {
            if (!map.markers.contains(entry.getKey())) {
                removeView(entry.getValue());
                markerViews.remove(entry.getKey());
            }
        }
        for (Marker marker : map.markers) {
            if (!markerViews.containsKey(marker)) {
                ImageView view = new ImageView(getContext());
                if (marker.getIcon() != null) {
                    view.setImageBitmap(marker.getIcon());
                } else {
                    GradientDrawable pin = new GradientDrawable();
                    pin.setShape(GradientDrawable.OVAL);
                    pin.setColor(0xFFD32F2F);
                    pin.setStroke((int) (2 * dp), Color.WHITE);
                    pin.setSize((int) (20 * dp), (int) (20 * dp));
                    view.setImageDrawable(pin);
                }
                view.setContentDescription(marker.getTitle());
                view.setOnClickListener(v -> onMarkerTapped(marker));
                addView(view, indexOfChild(infoWindow), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                markerViews.put(marker, view);
            }
        }
        Marker shown = map.infoWindowMarker;
        if (shown != null) {
            SpannableStringBuilder text = new SpannableStringBuilder(shown.getTitle());
            text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), 0);
            if (shown.getSnippet() != null) {
                text.append("\n").append(shown.getSnippet());
            }
            infoWindow.setText(text);
        }
        infoWindow.setVisibility(shown != null ? VISIBLE : GONE);
        place();
        surface.invalidate();
    }

    /** Stands each marker view on its point (centred above it) and the info window above that, inside the map. */
    private void place() {
        for (Map.Entry<Marker, ImageView> entry : markerViews.entrySet()) {
            View view = entry.getValue();
            float[] at = toScreen(entry.getKey().getPosition());
            view.setTranslationX(at[0] - view.getWidth() / 2f);
            view.setTranslationY(at[1] - view.getHeight());
        }
        View marker = map.infoWindowMarker == null ? null : markerViews.get(map.infoWindowMarker);
        if (marker != null) {
            float x = marker.getTranslationX() + (marker.getWidth() - infoWindow.getWidth()) / 2f;
            infoWindow.setTranslationX(Math.max(0, Math.min(x, getWidth() - infoWindow.getWidth())));
            infoWindow.setTranslationY(Math.max(0, marker.getTranslationY() - infoWindow.getHeight() - 4 * dp));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        place();
    }

    /**
     * When no listener handles the tap, this only opens the info window. The SDK's default also
     * moves the camera to the tapped marker, which does not happen here.
     */
    private void onMarkerTapped(Marker marker) {
        map.infoWindowMarker = null;
        boolean handled = map.markerClickListener != null && map.markerClickListener.onMarkerClick(marker);
        if (!handled && marker.getTitle() != null && map.markers.contains(marker)) {
            map.infoWindowMarker = marker;
        }
        refresh();
        requestLayout();
    }

    @SuppressLint("MissingPermission")
    void onMyLocationChanged() {
        myLocation = null;
        if (map.isMyLocationEnabled()) {
            LocationManager manager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (myLocation == null || location.getTime() > myLocation.getTime())) {
                    myLocation = location;
                }
            }
        }
        myLocationButton.setVisibility(map.isMyLocationEnabled() ? VISIBLE : GONE);
        surface.invalidate();
    }

    double tileSize() {
        return 256 * dp;
    }

    /** Web Mercator: longitude and latitude to a share of the world's width and height, 0 to 1. */
    static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng toLatLng(double x, double y) {
        double longitude = x * 360 - 180;
        longitude = ((longitude + 540) % 360) - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(latitude, longitude);
    }

    private double scale() {
        return tileSize() * Math.pow(2, map.getCameraPosition().zoom);
    }

    private float centreX() {
        return map.padding[0] + (getWidth() - map.padding[0] - map.padding[2]) / 2f;
    }

    private float centreY() {
        return map.padding[1] + (getHeight() - map.padding[1] - map.padding[3]) / 2f;
    }

    /** Where a point lies on the view, in pixels. */
    float[] toScreen(LatLng point) {
        LatLng target = map.getCameraPosition().target;
        double dx = worldX(point.longitude) - worldX(target.longitude);
        dx -= Math.floor(dx + 0.5);
        double dy = worldY(point.latitude) - worldY(target.latitude);
        return new float[]{(float) (centreX() + dx * scale()), (float) (centreY() + dy * scale())};
    }

    LatLng fromScreen(float x, float y) {
        LatLng target = map.getCameraPosition().target;
        double worldY = Math.max(0, Math.min(1, worldY(target.latitude) + (y - centreY()) / scale()));
        return toLatLng(worldX(target.longitude) + (x - centreX()) / scale(), worldY);
    }

    /** The map's ground, and its gestures. */
    private final class Surface extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final GestureDetector gestures;
        private final ScaleGestureDetector pinch;
        private boolean moved;

        Surface(Context context) {
            super(context);
            // Only drag to pan, tap and long press reach this map, with pinch zoom handled below.
            // A double tap does not zoom in and the map cannot be rotated or tilted, though the
            // SDK's map allows all of these by default.
            gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    map.infoWindowMarker = null;
                    refresh();
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    if (map.mapLongClickListener != null) {
                        map.mapLongClickListener.onMapLongClick(fromScreen(e.getX(), e.getY()));
                    }
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                    if (map.getUiSettings().gesturesEnabled) {
                        move(fromScreen(centreX() + dx, centreY() + dy), map.getCameraPosition().zoom);
                    }
                    return true;
                }
            });
            pinch = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    if (map.getUiSettings().gesturesEnabled) {
                        float zoom = map.getCameraPosition().zoom + (float) (Math.log(detector.getScaleFactor()) / Math.log(2));
                        move(map.getCameraPosition().target, zoom);
                    }
                    return true;
                }
            });
        }

        private void move(LatLng target, float zoom) {
            moved = true;
            map.setCamera(new CameraPosition(target, zoom));
            if (map.cameraMoveListener != null) {
                map.cameraMoveListener.onCameraMove();
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            pinch.onTouchEvent(event);
            gestures.onTouchEvent(event);
            int action = event.getActionMasked();
            if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && moved) {
                moved = false;
                map.cameraStopped();
            }
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int ground = groundColor();
            canvas.drawColor(ground);
            drawGrid(canvas, Color.luminance(ground) < 0.4f ? Color.WHITE : Color.BLACK);
            if (myLocation != null) {
                float[] at = toScreen(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()));
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.WHITE);
                canvas.drawCircle(at[0], at[1], 9 * dp, paint);
                paint.setColor(0xFF1A73E8);
                canvas.drawCircle(at[0], at[1], 6 * dp, paint);
            }
        }

        private int groundColor() {
            try {
                if (map.getMapType() == GoogleMap.MAP_TYPE_NORMAL && map.getStyle() != null && map.getStyle().baseColor() != 0) {
                    return map.getStyle().baseColor();
                }
            } catch (Exception ignored) {
                // a style that does not parse is never kept by setMapStyle
            }
            switch (map.getMapType()) {
                case GoogleMap.MAP_TYPE_SATELLITE:
                    return 0xFF2F4F3A;
                case GoogleMap.MAP_TYPE_TERRAIN:
                    return 0xFFDDE5C8;
                case GoogleMap.MAP_TYPE_HYBRID:
                    return 0xFF3B5344;
                default:
                    return 0xFFECE8DF;
            }
        }

        /** Meridians and parallels, about 128 to 256 dp apart at any zoom. */
        private void drawGrid(Canvas canvas, int ink) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp);
            paint.setColor((ink & 0x00FFFFFF) | 0x30000000);
            double step = 360 / Math.pow(2, Math.floor(map.getCameraPosition().zoom) + 1);
            LatLng topLeft = fromScreen(0, 0);
            LatLng bottomRight = fromScreen(getWidth(), getHeight());
            for (double lng = Math.floor(topLeft.longitude / step) * step; lng <= topLeft.longitude + 360; lng += step) {
                float x = toScreen(new LatLng(0, lng))[0];
                if (x > getWidth()) {
                    break;
                }
                canvas.drawLine(x, 0, x, getHeight(), paint);
            }
            for (double lat = Math.floor(bottomRight.latitude / step) * step; lat <= topLeft.latitude; lat += step) {
                float y = toScreen(new LatLng(lat, 0))[1];
                canvas.drawLine(0, y, getWidth(), y, paint);
            }
        }
    }
}
