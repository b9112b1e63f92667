/*
 * Converts a Bitmap resource into a BitmapDrawable resource by handing it, with the Resources
 * supplied at construction, to LazyBitmapDrawableResource.obtain.
 */
package image.transcode;

import resource.Resource;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import app.imageloader.Options;

import bitmap.LazyBitmapDrawableResource;

import util.Preconditions;

/**
 * An {@link image.transcode.ResourceTranscoder} that converts Bitmaps into BitmapDrawables.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    private final Resources resources;

    public BitmapDrawableTranscoder(Resources resources) {
        // A null Resources fails here at construction rather than at the first transcode.
        this.resources = Preconditions.checkNotNull(resources);
    }

    @Override
    public Resource<BitmapDrawable> transcode(Resource<Bitmap> toTranscode, Options options) {
        // The options argument is not used.
        return LazyBitmapDrawableResource.obtain(resources, toTranscode);
    }
}
