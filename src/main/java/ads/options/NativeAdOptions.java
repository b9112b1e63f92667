/*
 * Holds a fixed set of native ad settings, and the only way to make one is through Builder. The
 * builder collects values through chained setters, and build passes the builder to the private
 * constructor. That constructor copies each value out through the builder's static accessors.
 * Because the fields are final and are set at build time, changing the builder afterwards does not
 * alter options already built, though the VideoOptions reference is the same object the builder
 * held.
 */
package ads.options;

import ads.model.VideoOptions;

@Deprecated
public final class NativeAdOptions {

    private final boolean shouldReturnUrlsForImageAssets;

    private final int adChoicesPlacement;

    private final int mediaAspectRatio;

    private final boolean shouldRequestMultipleImages;

    private final int imageOrientation;

    private final VideoOptions videoOptions;

    private final boolean shouldStartMuted;

    /**
     * This runs once per build call and checks no value, so any int the caller set, negatives
     * included, is kept as is.
     */
    private NativeAdOptions(Builder builder) {
        shouldReturnUrlsForImageAssets = Builder.shouldReturnUrlsForImageAssets(builder);
        adChoicesPlacement = Builder.getAdChoicesPlacement(builder);
        mediaAspectRatio = Builder.getMediaAspectRatio(builder);
        shouldRequestMultipleImages = Builder.shouldRequestMultipleImages(builder);
        imageOrientation = Builder.getImageOrientation(builder);
        videoOptions = Builder.getVideoOptions(builder);
        shouldStartMuted = Builder.shouldStartMuted(builder);
    }

    public int getImageOrientation() {
        return imageOrientation;
    }

    @Deprecated
    public int getAdChoicesPlacement() {
        return adChoicesPlacement;
    }

    public int getMediaAspectRatio() {
        return mediaAspectRatio;
    }

    public VideoOptions getVideoOptions() {
        return videoOptions;
    }

    public boolean shouldRequestMultipleImages() {
        return shouldRequestMultipleImages;
    }

    public boolean shouldReturnUrlsForImageAssets() {
        return shouldReturnUrlsForImageAssets;
    }

    public final boolean shouldStartMuted() {
        return shouldStartMuted;
    }

    public static final class Builder {

        /**
         * Unset fields keep these defaults: both image flags and muting false, adChoicesPlacement
         * -1, mediaAspectRatio 0, imageOrientation 1 and videoOptions null.
         */
        private boolean shouldReturnUrlsForImageAssets = false;

        private int adChoicesPlacement = -1;

        private int mediaAspectRatio = 0;

        private VideoOptions videoOptions;

        /**
         * The field is named requestMultipleImages here, but it is read by
         * shouldRequestMultipleImages and stored in the options under that name.
         */
        private boolean requestMultipleImages = false;

        private int imageOrientation = 1;

        private boolean shouldStartMuted = false;

        public Builder() {
        }

        /**
         * Each setter returns this so calls chain, and a later call to the same setter overwrites
         * the earlier value.
         */
        public final Builder setImageOrientation(int imageOrientation) {
            this.imageOrientation = imageOrientation;
            return this;
        }

        @Deprecated
        public final Builder setAdChoicesPlacement(int adChoicesPlacement) {
            this.adChoicesPlacement = adChoicesPlacement;
            return this;
        }

        public final Builder setMediaAspectRatio(int mediaAspectRatio) {
            this.mediaAspectRatio = mediaAspectRatio;
            return this;
        }

        public final Builder setStartMuted(boolean startMuted) {
            shouldStartMuted = startMuted;
            return this;
        }

        public final Builder setRequestMultipleImages(boolean requestMultipleImages) {
            this.requestMultipleImages = requestMultipleImages;
            return this;
        }

        public final Builder setReturnUrlsForImageAssets(boolean returnUrlsForImageAssets) {
            shouldReturnUrlsForImageAssets = returnUrlsForImageAssets;
            return this;
        }

        public final Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        /**
         * A builder can be reused: each call returns a new NativeAdOptions holding the values set
         * so far.
         */
        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }

        /**
         * The options constructor reads the builder's private fields through these package-level
         * accessors, and each one returns the current field unchanged.
         */
        static int getImageOrientation(NativeAdOptions.Builder builder) {
            return builder.imageOrientation;
        }

        static int getAdChoicesPlacement(NativeAdOptions.Builder builder) {
            return builder.adChoicesPlacement;
        }

        static int getMediaAspectRatio(NativeAdOptions.Builder builder) {
            return builder.mediaAspectRatio;
        }

        static VideoOptions getVideoOptions(NativeAdOptions.Builder builder) {
            return builder.videoOptions;
        }

        static boolean shouldRequestMultipleImages(NativeAdOptions.Builder builder) {
            return builder.requestMultipleImages;
        }

        static boolean shouldReturnUrlsForImageAssets(NativeAdOptions.Builder builder) {
            return builder.shouldReturnUrlsForImageAssets;
        }

        static boolean shouldStartMuted(NativeAdOptions.Builder builder) {
            return builder.shouldStartMuted;
        }
    }
}
