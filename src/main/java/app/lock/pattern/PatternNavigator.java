package app.lock.pattern;

/**
 * What PatternPresenter asks of the pattern screen.
 */
public interface PatternNavigator {

    void close();
}
