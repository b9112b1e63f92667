package app.ui.mood;

/**
 * Told by AddMoodDialog when a mood has been saved.
 */
public interface SaveListener {
    void onSaved();
}
