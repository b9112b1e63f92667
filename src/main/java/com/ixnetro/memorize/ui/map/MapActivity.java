/*
 * Hosts the map screen. On a fresh start, onCreate hands this activity to the injected presenter,
 * loads the banner ad and adds a MapsFragment into the map container. The overridden hooks give
 * the base class its layout, binding variable and presenter. setUp turns the toolbar into the
 * action bar with an up arrow. Views are looked up once through getCachedView and kept in
 * viewCache. androidInjector hands out fragmentInjector, so Dagger can inject the fragments this
 * activity hosts.
 */
package com.ixnetro.memorize.ui.map;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import app.base.BaseBindingActivity;
import app.databinding.BaseHomeBinding;
import app.ext.AdViewKt;
import app.ext.CommonExtensionsKt;
import app.inject.MapActivityPresenter;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.ui.main.map.MapsFragment;
import com.ixnetro.memorize.views.theme.AppToolbar;
import com.google.android.gms.ads.AdView;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

public final class MapActivity extends BaseBindingActivity<BaseHomeBinding, MapActivityPresenter> implements HasAndroidInjector {


    /**
     * Starts false and is written only by toggleToolbar.
     */
    private boolean toolbarShown;
    /**
     * Returned by androidInjector, so fragments attached here are injected from it.
     */
    @Inject public DispatchingAndroidInjector<Fragment> fragmentInjector;
    /**
     * Null until Dagger injects it. onCreate dereferences it through getViewModel, and
     * createViewModel returns this same instance.
     */
    @Inject public MapActivityPresenter mViewModel;
    /**
     * Keyed by view id. Only views that were found are stored, so a miss is looked up again on the
     * next call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public int getBindingVariable() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    public void setUp() {
        AppToolbar toolbar = (AppToolbar) getCachedView(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Returns the cached view, or falls back to findViewById. A null lookup is not cached, so a
     * call made before the content view exists can still succeed later.
     */
    public View getCachedView(int id) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    public final boolean isToolbarShown() {
        return toolbarShown;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this activity as its payload before the ad and fragment are set up.
        getViewModel().setPayload(this);
        AdViewKt.loadAd((AdView) getCachedView(R.id.adView));
        // The map itself is the fragment this screen hosts; after a restart the manager restores it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.mapFragment, new MapsFragment()).commit();
        }
    }

    public final DispatchingAndroidInjector<Fragment> getFragmentInjector() {
        return this.fragmentInjector;
    }

    public final MapActivityPresenter getViewModel() {
        return mViewModel;
    }

    @Override
    public MapActivityPresenter createViewModel() {
        return getViewModel();
    }

    /**
     * Flips the toolbar between visible and gone. For example, a visible toolbar becomes gone and
     * toolbarShown becomes true.
     */
    public final void toggleToolbar() {
        AppToolbar toolbar = ((AppToolbar) getCachedView(R.id.toolbar));
        boolean visText = CommonExtensionsKt.isVisible(toolbar);
        if (visText) {
            CommonExtensionsKt.setGone(((AppToolbar) getCachedView(R.id.toolbar)));
        } else {
            CommonExtensionsKt.setVisible(((AppToolbar) getCachedView(R.id.toolbar)));
        }
        // Holds whether the toolbar was visible before this toggle.
        this.toolbarShown = visText;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // The Fragment-typed injector is cast to the raw type so it fits the Object-typed
        // signature that HasAndroidInjector requires.
        return (AndroidInjector) getFragmentInjector();
    }
}
