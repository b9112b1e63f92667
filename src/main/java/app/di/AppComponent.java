package app.di;

import android.app.Application;

import com.ixnetro.memorize.App;

/**
 * Root component: App builds it through DaggerAppComponent.builder() and injects itself.
 */
public interface AppComponent {
  void inject(App app);

  interface Builder {
    Builder application(Application application);

    AppComponent build();
  }
}
