package app.di;

import com.ixnetro.memorize.ui.purchases.PurchasesActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for PurchasesActivity; DaggerAppComponent implements it and its Builder.
 */
public interface PurchasesComponent extends AndroidInjector<PurchasesActivity> {
  abstract class Builder extends AndroidInjector.Builder<PurchasesActivity> {
  }
}
