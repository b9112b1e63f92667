/*
 * Callbacks a slider fires, each with the current HSL color as an int.
 */
package app.colorslider;

public interface SliderListener {

    void onValueChanged(int color);

    void onStartTracking(int color);

    void onStopTracking(int color);

}
