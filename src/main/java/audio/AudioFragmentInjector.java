package audio;

import app.audio.AudioViewModel;
import app.audio.AudioFragment;

/**
 * Writes the mViewModel field of AudioFragment directly.
 */
public final class AudioFragmentInjector {
  public static void injectPresenter(AudioFragment instance, AudioViewModel viewModel) {
    instance.mViewModel = viewModel;
  }
}
