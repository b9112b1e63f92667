// Stand-in for the zoomable image view library (TouchImageView is not served here): a small
// working ImageView that pinch-zooms and pans the image through its matrix, written from what
// the callers use.
package widgets;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class ZoomImageView extends AppCompatImageView {

    public interface OnTouchImageViewListener {
        void onZoomChanged(ZoomImageView view);
    }

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private OnTouchImageViewListener listener;
    private float maxZoom = 3f;
    private float zoom = 1f;
    private float lastX;
    private float lastY;

    /**
     * Only this one-argument constructor exists, so the view cannot be inflated from an XML
     * layout, which needs the (Context, AttributeSet) constructor that TouchImageView has; here
     * the view must be built in code.
     */
    public ZoomImageView(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = Math.max(1f / zoom, Math.min(detector.getScaleFactor(), maxZoom / zoom));
                zoom *= factor;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    public void setOnTouchImageViewListener(OnTouchImageViewListener listener) {
        this.listener = listener;
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    public boolean isZoomed() {
        return zoom > 1f;
    }

    /**
     * Pans the zoomed image by dx and tells whether it could move that way; at an edge, or when
     * not zoomed, the image stays and false lets a pager take the drag.
     */
    public boolean scrollBy(int dx) {
        RectF bounds = imageBounds();
        if (bounds == null || !isZoomed()) {
            return false;
        }
        float move = dx < 0 ? Math.max(dx, getWidth() - bounds.right) : Math.min(dx, -bounds.left);
        if (move == 0f) {
            return false;
        }
        zoomMatrix.postTranslate(move, 0f);
        applyMatrix();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only pinch-zoom and drag are handled here, while TouchImageView also zooms on a double
        // tap and keeps the image moving after a fling.
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress() && isZoomed()) {
            zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            lastX = event.getX();
            lastY = event.getY();
            applyMatrix();
        }
        if (!isZoomed()) {
            super.onTouchEvent(event);
        }
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        zoom = 1f;
        zoomMatrix.reset();
        applyMatrix();
    }

    /** Fits the image in the view (the base), then applies the zoom and keeps no gap at the edges. */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        RectF bounds = imageBounds();
        float dx = bounds.width() <= getWidth() ? (getWidth() - bounds.width()) / 2f - bounds.left
                : Math.min(0f, -bounds.left) + Math.max(0f, getWidth() - bounds.right);
        float dy = bounds.height() <= getHeight() ? (getHeight() - bounds.height()) / 2f - bounds.top
                : Math.min(0f, -bounds.top) + Math.max(0f, getHeight() - bounds.bottom);
        zoomMatrix.postTranslate(dx, dy);
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(zoomMatrix);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
        if (listener != null) {
            listener.onZoomChanged(this);
        }
    }

    private RectF imageBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(zoomMatrix);
        matrix.mapRect(bounds);
        return bounds;
    }
}
