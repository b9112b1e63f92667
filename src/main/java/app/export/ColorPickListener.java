/*
 * Callback that receives the color chosen in the color picker dialog.
 */
package app.export;

public interface ColorPickListener {

    void onColorSelected(int color);
}
