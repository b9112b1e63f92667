/*
 * Declares the abstract accessors an implementation supplies for a native ad's text, images,
 * rating, price, response info and extras, plus a listener that receives a loaded ad.
 */
package ads.options;

import ads.model.ResponseInfo;

import java.util.List;

/**
 * Represents a native ad.
 */
@Deprecated
public abstract class NativeAd {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();

    public abstract NativeAdImage getIcon();

    public abstract List<NativeAdImage> getImages();

    public abstract String getStore();

    /**
     * This returns a boxed Double, so an implementation may return null in place of a rating.
     */
    public abstract Double getStarRating();

    public abstract String getPrice();

    @Deprecated
    public abstract ResponseInfo getResponseInfo();

    public abstract Object getExtras();

    /** Listener that's invoked when a native ad is loaded. */
    @Deprecated
    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
