package app.audio;

/**
 * The audio screen as AudioViewModel sees it.
 */
public interface AudioActions {

    void onDeleteResult(boolean success);
}
