/*
 * Binds the splash layout to a TextViewModel and hands the activity to that model once it is
 * created. The model field has no default value, so every access goes through requireViewModel.
 */
package com.ixnetro.memorize.ui.splash;

import android.os.Bundle;
import android.view.View;

import app.base.BaseBindingActivity;
import app.databinding.TextBaseBinding;
import launch.TextViewModel;

import com.ixnetro.memorize.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class SplashActivity extends BaseBindingActivity<TextBaseBinding, TextViewModel> {
    public TextViewModel mViewModel;
    public Map<Integer, View> views;

    public SplashActivity() {
        views = new LinkedHashMap<>();
    }

    @Override
    public int getBindingVariable() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void setUp() {
    }

    /**
     * Throws UninitializedPropertyAccessException naming mViewModel while the field is null. The
     * null return after that call is never reached.
     */
    public final TextViewModel requireViewModel() {
        TextViewModel viewModel = mViewModel;
        if (viewModel != null) {
            return viewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        return null;
    }

    @Override
    public TextViewModel createViewModel() {
        return requireViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the base class's onCreate has returned before the model
        // receives this activity as its payload.
        requireViewModel().setPayload(this);
    }
}
