/*
 * Empty start and stop callbacks, so subclasses implement only onValueChanged.
 */
package app.colorslider;

public abstract class SliderListenerAdapter implements SliderListener {

    @Override
    public void onStartTracking(int c) {
    }

    @Override
    public void onStopTracking(int c) {
    }
}
