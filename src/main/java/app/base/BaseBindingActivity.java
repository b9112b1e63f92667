/*
 * Sets up each screen built on it: dependency injection, a data-binding layout bound to a view
 * model the subclass creates, an optional screenshot block and window colors taken from the view
 * model's settings. onCreate fixes the order of these steps: injection, then the binding and view
 * model, then the secure flag, the subclass's setUp and finally the window styling. Every step
 * after initBinding reads the view model that initBinding stores. Lock screens are treated apart
 * in both the secure flag and the window colors.
 */
package app.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.ui.lock.passcode.PasscodeActivity;
import com.ixnetro.memorize.ui.lock.pattern.PatternActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppUiHelper;

import app.ext.ColorUtilsKt;
import app.ext.ContextKt;

import dagger.android.AndroidInjection;

public abstract class BaseBindingActivity<T extends ViewDataBinding, V extends BaseViewModel<?>> extends StorageAuthActivity {

    public Map<Integer, View> views = new LinkedHashMap<>();

    /**
     * Both fields are set only in initBinding; until then every read through the null checks below
     * throws UninitializedPropertyAccessException.
     */
    private T binding;
    private V viewModel;

    /**
     * Stores the flag through the view model's setSyncing, then calls the inherited
     * relaunchMainActivity 100 ms later. The no-argument Handler binds to the calling thread's
     * looper, so this must be called from a looper thread such as the main thread.
     */
    public final void setLoadingState(boolean isLoading) {
        BaseViewModel<?> baseViewModel = viewModel;
        if (baseViewModel == null) {
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it never runs; the same pattern repeats below.
            Intrinsics.throwUninitializedPropertyAccessException("mBaseViewModel");
            baseViewModel = null;
        }
        baseViewModel.setSyncing(isLoading);
        new Handler().postDelayed(() -> finishDelayed(this), 100L);
    }

    private static final void finishDelayed(BaseBindingActivity baseBindingActivity) {
        Intrinsics.checkNotNullParameter(baseBindingActivity, "this$0");
        baseBindingActivity.relaunchMainActivity();
    }

    private void applyWindowStyle() {
        BaseViewModel<?> primaryViewModel = viewModel;
        if (primaryViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBaseViewModel");
            primaryViewModel = null;
        }
        // Read once and reused for both the navigation bar and the status bar.
        int primaryColor = primaryViewModel.getPrimaryColor();
        BaseViewModel<?> themeViewModel = viewModel;
        if (themeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBaseViewModel");
            themeViewModel = null;
        }
        if (themeViewModel.getDataManager().isApplyThemeToNavigation()) {
            getWindow().setNavigationBarColor(primaryColor);
        }
        BaseViewModel<?> flagViewModel = viewModel;
        if (flagViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBaseViewModel");
            flagViewModel = null;
        }
        if (flagViewModel.getDataManager().isFullScreenEnabled()) {
            // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, passed as both value and mask.
            getWindow().setFlags(1024, 1024);
        }
        // Lock screens get black bars and return early, so they skip the background drawable and
        // the contrast-adjusted status bar color. Their black navigation bar also replaces the
        // primary color set above for a themed navigation bar.
        if (this instanceof PasscodeActivity || this instanceof PatternActivity) {
            Activity activity = this;
            Window window = activity.getWindow();
            if (window != null) {
                window.setStatusBarColor(ContextKt.getColorCompat(this, R.color.black_effective));
            }
            Window window2 = activity.getWindow();
            if (window2 != null) {
                window2.setNavigationBarColor(ContextKt.getColorCompat(this, R.color.black_effective));
                return;
            }
            return;
        }
        // Other screens get the shared background drawable and a status bar color that
        // ensureContrast derives from the primary color; a themed navigation bar keeps the raw
        // primary color set above.
        Window window3 = getWindow();
        if (window3 != null) {
            window3.setBackgroundDrawable(AppUiHelper.getBackgroundDrawable(this));
        }
        Window window4 = getWindow();
        if (window4 != null) {
            window4.setStatusBarColor(ColorUtilsKt.ensureContrast(primaryColor));
        }
    }

    private void initBinding() {
        // The layout must be a data-binding layout; if setContentView returns null, the check
        // below throws.
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, getLayoutId());
        Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(this, getLayoutId())");
        binding = (T) contentBinding;
        viewModel = createViewModel();
        ViewDataBinding dataBinding = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewDataBinding");
            binding = null;
        }
        int bindingVariable = getBindingVariable();
        BaseViewModel<?> baseViewModel = this.viewModel;
        if (baseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBaseViewModel");
            baseViewModel = null;
        }
        // Binds the view model to the subclass's variable id, and executePendingBindings applies
        // it at once, so the views show its values before setUp runs rather than on a later frame.
        binding.setVariable(bindingVariable, baseViewModel);
        ViewDataBinding dataBinding2 = this.binding;
        if (dataBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewDataBinding");
        } else {
            dataBinding = dataBinding2;
        }
        dataBinding.executePendingBindings();
    }

    public abstract int getBindingVariable();

    public abstract V createViewModel();

    public abstract int getLayoutId();

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has run initBinding.
     */
    public final T getViewDataBinding() {
        T t2 = binding;
        if (t2 != null) {
            return t2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewDataBinding");
        return null;
    }

    public abstract void setUp();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, as dagger-android requires for activities.
        injectDependencies();
        super.onCreate(savedInstanceState);
        initBinding();
        applySecureFlag();
        setUp();
        applyWindowStyle();
    }

    public void onViewModelReady() {
    }

    private void injectDependencies() {
        AndroidInjection.inject(this);
    }

    /**
     * Blocks screenshots when the setting is on; lock screens are left out.
     */
    private void applySecureFlag() {
        if (!(this instanceof PasscodeActivity) && !(this instanceof PatternActivity)) {
            // Any exception from the lookup, including an unset view model, is caught and ignored,
            // leaving the window without the flag.
            try {
                BaseViewModel<?> baseViewModel = this.viewModel;
                if (baseViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBaseViewModel");
                    baseViewModel = null;
                }
                if (baseViewModel.getDataManager().isScreenSecurityEnabled()) {
                    // 8192 is WindowManager.LayoutParams.FLAG_SECURE.
                    getWindow().setFlags(8192, 8192);
                }
            } catch (Exception e) {
            }
        }
    }
}
