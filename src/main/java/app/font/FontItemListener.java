/*
 * Callback that receives the tapped font file and the row view that was tapped.
 */
package app.font;

import android.view.View;

import java.io.File;

public interface FontItemListener {
    void onFontClicked(File file, View view);
}
