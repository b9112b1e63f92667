package app.di;

import com.ixnetro.memorize.ui.lock.passcode.PasscodeActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for PasscodeActivity; DaggerAppComponent implements it and its Builder.
 */
public interface PasscodeComponent extends AndroidInjector<PasscodeActivity> {
  abstract class Builder extends AndroidInjector.Builder<PasscodeActivity> {
  }
}
