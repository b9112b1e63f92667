/*
 * Loads an image path into an AppCompatImageView with Glide, showing a thumbnail at 0.1 of full
 * size first. A null path leaves the view as it was, and exceptions thrown while starting the load
 * are printed, not rethrown.
 */
package com.ixnetro.memorize.data.model.memory;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

public final class MemoryItemKt {
    public static final void setImageResource(AppCompatImageView imageView, String path) {
        if (path != null) {
            try {
                Glide.with(imageView).load(path).thumbnail(0.1f).into(
                        imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
