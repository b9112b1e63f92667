/*
 * Callbacks the font presenter uses to update the screen, open the file picker or folder, and get
 * a Context for its spinners.
 */
package app.font;

import android.content.Context;

import java.io.File;
import java.util.List;

public interface FontView {
    void showFonts(List<? extends File> fonts);

    void showEmptyState();

    void showImportError();

    void openFilePicker();

    void openFolder();

    void showImportedFonts(File directory, List<? extends File> fonts);

    Context getContext();
}
