/*
 * Holds final references to the views of a paged layout: a back icon, a ViewPager, a skip text and
 * a LinearLayout for dots. The constructor forwards the ViewDataBinding arguments and stores each
 * view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OnboardingBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView iconBack;
    public final androidx.viewpager.widget.ViewPager viewPager;
    public final com.ixnetro.memorize.views.theme.DefaultColorTextView2 textSkip;
    public final android.widget.LinearLayout layoutDots;

    /**
     * Parameter order differs from field order: layoutDots comes second and viewPager last.
     */
    protected OnboardingBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconBack
        , android.widget.LinearLayout layoutDots
        , com.ixnetro.memorize.views.theme.DefaultColorTextView2 textSkip
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconBack = iconBack;
        this.layoutDots = layoutDots;
        this.textSkip = textSkip;
        this.viewPager = viewPager;
    }
}
