package app.viewer;

/**
 * What a viewer page can ask of the viewer holding it: a tap shows or hides its controls.
 */
public interface ViewerControls {
    void toggleUi();
}
