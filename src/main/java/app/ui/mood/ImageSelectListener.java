/*
 * Callback receiving the clicked view, an image name and its resource id.
 */
package app.ui.mood;

import android.view.View;

public interface ImageSelectListener {

    public void onImageSelected(View view, String name, int imageId);

}
