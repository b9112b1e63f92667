/*
 * A FrameLayout that stores a media content object and an image scale type set by the caller.
 */
package ads.options;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ads.model.MediaContent;

/**
 * A view that holds media content and an image scale type.
 */
@Deprecated
public class MediaContentView extends FrameLayout {

    private MediaContent mediaContent;

    private ImageView.ScaleType imageScaleType;

    public MediaContentView(Context context) {
        super(context);
    }

    /**
     * Both setters only store the value, and neither requests layout or a redraw.
     */
    public void setImageScaleType(ImageView.ScaleType scaleType) {
        imageScaleType = scaleType;
    }

    public void setMediaContent(MediaContent content) {
        mediaContent = content;
    }
}
