package audio;

import app.audio.AudioFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for AudioFragment; DaggerAppComponent implements it and its Builder.
 */
public interface AudioFragmentComponent extends AndroidInjector<AudioFragment> {
  abstract class Builder extends AndroidInjector.Builder<AudioFragment> {
  }
}
