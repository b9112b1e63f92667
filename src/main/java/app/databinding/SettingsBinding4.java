/*
 * Binds the settings list layout to a SettingsPresenter and routes row clicks to it. The
 * constructor fills a 28-slot array, assigns the tagged views and the five id-mapped rows, and
 * creates one ClickHandler per click id. executeBindings later gives the rows a pressed
 * background, attaches those handlers and shows or hides two views from the presenter's loading
 * visibility. Clicks come back through onClick, which switches on the handler's id and calls the
 * matching presenter method only while a presenter is set. setSettings sets bit 0 and a full
 * invalidation sets bit 1, and executeBindings picks its updates from those bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.BaseViewModel;
import app.di.settings.SettingsPresenter;

/**
 * Implements ClickCallback so that each ClickHandler created in the constructor can call back into
 * onClick with its fixed source id.
 */
public class SettingsBinding4 extends FilterOptionsBinding2 implements app.callback.ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only five rows are looked up by id, at slots 23 to 27; slots 1 to 22 are filled from views
     * the layout tags for binding, which is why the constructor clears their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.ixnetro.memorize.R.id.llListStyle, 23);
        sViewsWithIds.put(com.ixnetro.memorize.R.id.llHomePage, 24);
        sViewsWithIds.put(com.ixnetro.memorize.R.id.llTextSize, 25);
        sViewsWithIds.put(com.ixnetro.memorize.R.id.fontDivider, 26);
        sViewsWithIds.put(com.ixnetro.memorize.R.id.llUserInterface, 27);
    }

    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    /**
     * Slot 1; executeBindings attaches the id 1 handler, which calls onLinkedViewClick.
     */
    @NonNull
    private final com.ixnetro.memorize.views.theme.ThemeGrayTextView tvListStyle;
    /**
     * Slot 14; wired to the id 13 handler, which also calls onLinkedViewClick.
     */
    @NonNull
    private final com.ixnetro.memorize.views.theme.ThemeGrayTextView tvHomePage;
    /**
     * Slot 19; wired to the id 18 handler, which also calls onLinkedViewClick.
     */
    @NonNull
    private final com.ixnetro.memorize.views.theme.ThemeGrayTextView tvUserInterface;
    /**
     * Slot 6; wired to the id 6 handler, which also calls onLinkedViewClick.
     */
    @NonNull
    private final com.ixnetro.memorize.views.theme.ThemeGrayTextView tvTextSize;
    /**
     * Slot 9; it gets no background or click handler, and its visibility follows the presenter's
     * loading visibility together with helpText.
     */
    @NonNull
    private final com.ixnetro.memorize.views.theme.AppView presetView;
    // listeners
    private final android.view.View.OnClickListener listStyleClickListener;
    /**
     * Each listener wraps a ClickHandler carrying its own source id, and onClick
     * dispatches on that id. Two listeners sharing an id would run the same presenter call.
     */
    private final android.view.View.OnClickListener homePageClickListener;
    /**
     * Id 11, which calls onTabOrderClick; executeBindings attaches it to tabOrderText, not to
     * tvUserInterface.
     */
    private final android.view.View.OnClickListener userInterfaceClickListener;
    /**
     * Id 9, which calls onTabsClick; executeBindings attaches it to tabsText.
     */
    private final android.view.View.OnClickListener fontSizeClickListener;
    private final android.view.View.OnClickListener aboutClickListener;
    private final android.view.View.OnClickListener supportClickListener;
    private final android.view.View.OnClickListener listDateTypeClickListener;
    private final android.view.View.OnClickListener metadataClickListener;
    private final android.view.View.OnClickListener logoutClickListener;
    /**
     * Id 14, which calls onFontSizeClick; attached to fontSizeText.
     */
    private final android.view.View.OnClickListener fontSizeMenuClickListener;
    private final android.view.View.OnClickListener resetSettingsClickListener;
    private final android.view.View.OnClickListener feedbackClickListener;
    private final android.view.View.OnClickListener launchPageClickListener;
    private final android.view.View.OnClickListener helpClickListener;
    private final android.view.View.OnClickListener textSizeClickListener;
    /**
     * Id 18; this listener, not userInterfaceClickListener, is the one attached to
     * tvUserInterface.
     */
    private final android.view.View.OnClickListener tvUserInterfaceClickListener;
    /**
     * Id 15, which calls onEditorFontSizeClick; attached to editorFontSizeText.
     */
    private final android.view.View.OnClickListener editorFontSizeClickListener;
    /**
     * Id 5, which calls onListStyleClick; attached to listStyleText, while listStyleClickListener
     * (id 1) serves tvListStyle.
     */
    private final android.view.View.OnClickListener listStyleMenuClickListener;

    public SettingsBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 28 is the root at slot 0, the 22 tagged views at 1 to 22 and the five id-mapped
        // rows at 23 to 27: 1 + 22 + 5 = 28.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private SettingsBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FilterOptionsBinding2's parameter order, not slot order: the divider
        // from slot 26 comes first, then a text view from slot 2, the four rows from slots 24, 23,
        // 25 and 27, the three checkboxes from 21, 20 and 22, and the remaining text rows.
        super(bindingComponent, root, 0
            , (com.ixnetro.memorize.views.theme.AppView) bindings[26]
            , (com.ixnetro.memorize.views.theme.DefaultColorTextView2) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[27]
            , (com.ixnetro.memorize.views.theme.AppCheckbox) bindings[21]
            , (com.ixnetro.memorize.views.theme.AppCheckbox) bindings[20]
            , (com.ixnetro.memorize.views.theme.AppCheckbox) bindings[22]
            , (com.ixnetro.memorize.views.theme.DefaultColorTextView2) bindings[7]
            , (com.ixnetro.memorize.views.theme.DefaultColorTextView2) bindings[3]
            , (com.ixnetro.memorize.views.theme.DefaultColorTextView2) bindings[11]
            , (com.ixnetro.memorize.views.theme.DefaultColorTextView2) bindings[16]
            , (com.ixnetro.memorize.views.theme.DefaultColorTextView2) bindings[18]
            , (com.ixnetro.memorize.views.theme.DefaultColorTextView2) bindings[8]
            , (com.ixnetro.memorize.views.theme.DefaultColorTextView2) bindings[5]
            , (com.ixnetro.memorize.views.theme.DefaultColorTextView2) bindings[4]
            , (com.ixnetro.memorize.views.theme.DefaultColorTextView2) bindings[15]
            , (com.ixnetro.memorize.views.theme.DefaultColorTextView2) bindings[13]
            , (com.ixnetro.memorize.views.theme.DefaultColorTextView2) bindings[10]
            , (com.ixnetro.memorize.views.theme.DefaultColorTextView2) bindings[12]
            , (com.ixnetro.memorize.views.theme.DefaultColorTextView2) bindings[17]
            );
        // Superclass fields such as headerText and the checkboxes were assigned by super(...), so
        // their tags are cleared here alongside those of the local fields.
        this.headerText.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.tvListStyle = (com.ixnetro.memorize.views.theme.ThemeGrayTextView) bindings[1];
        this.tvListStyle.setTag(null);
        this.tvHomePage = (com.ixnetro.memorize.views.theme.ThemeGrayTextView) bindings[14];
        this.tvHomePage.setTag(null);
        this.tvUserInterface = (com.ixnetro.memorize.views.theme.ThemeGrayTextView) bindings[19];
        this.tvUserInterface.setTag(null);
        this.tvTextSize = (com.ixnetro.memorize.views.theme.ThemeGrayTextView) bindings[6];
        this.tvTextSize.setTag(null);
        this.presetView = (com.ixnetro.memorize.views.theme.AppView) bindings[9];
        this.presetView.setTag(null);
        this.firstCheckbox.setTag(null);
        this.secondCheckbox.setTag(null);
        this.thirdCheckbox.setTag(null);
        this.supportText.setTag(null);
        this.listDateTypeText.setTag(null);
        this.launchPageText.setTag(null);
        this.editorFontSizeText.setTag(null);
        this.aboutText.setTag(null);
        this.helpText.setTag(null);
        this.listStyleText.setTag(null);
        this.metadataText.setTag(null);
        this.fontSizeText.setTag(null);
        this.resetSettingsText.setTag(null);
        this.tabsText.setTag(null);
        this.tabOrderText.setTag(null);
        this.logoutText.setTag(null);
        // Records this binding on the root view once every mapped tag has been cleared.
        setRootTag(root);
        // listeners
        listStyleClickListener = new app.callback.ClickHandler(this, 1);
        homePageClickListener = new app.callback.ClickHandler(this, 13);
        userInterfaceClickListener = new app.callback.ClickHandler(this, 11);
        fontSizeClickListener = new app.callback.ClickHandler(this, 9);
        aboutClickListener = new app.callback.ClickHandler(this, 17);
        supportClickListener = new app.callback.ClickHandler(this, 7);
        listDateTypeClickListener = new app.callback.ClickHandler(this, 3);
        metadataClickListener = new app.callback.ClickHandler(this, 4);
        logoutClickListener = new app.callback.ClickHandler(this, 16);
        fontSizeMenuClickListener = new app.callback.ClickHandler(this, 14);
        resetSettingsClickListener = new app.callback.ClickHandler(this, 12);
        // Id 2 opens the swipe animation dialog and is attached to headerText.
        feedbackClickListener = new app.callback.ClickHandler(this, 2);
        launchPageClickListener = new app.callback.ClickHandler(this, 10);
        helpClickListener = new app.callback.ClickHandler(this, 8);
        textSizeClickListener = new app.callback.ClickHandler(this, 6);
        tvUserInterfaceClickListener = new app.callback.ClickHandler(this, 18);
        editorFontSizeClickListener = new app.callback.ClickHandler(this, 15);
        listStyleMenuClickListener = new app.callback.ClickHandler(this, 5);
        // Sets bit 1 so that the first executeBindings pass applies the backgrounds and the click
        // listeners created above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) means full rebind. It replaces the flags rather than ORing, which
                // clears a pending bit 0, but the 0x3 checks in executeBindings still rerun the
                // settings-dependent views for a value of 0x2.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone bit 0 left by setSettings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
          // Variable id 4 is the settings presenter, the same id setSettings passes to
          // notifyPropertyChanged. Other ids return false, and a non-null value of another type
          // throws ClassCastException in the cast.
          if (4 == variableId) {
            setSettings((SettingsPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettings(@Nullable SettingsPresenter settings) {
        // Sets bit 0 so that only the visibility updates rerun; bit 1 stays clear, so backgrounds
        // and listeners are not reapplied.
        this.settings = settings;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of property 4 before scheduling the rebind that applies the new
        // presenter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * The ClickHandler listeners call this with their source id and the clicked view. Ids 1, 13, 6
     * and 18 all call onLinkedViewClick with the view, ids 16 and 2 call methods without
     * arguments, and every other id calls its own presenter method. A null presenter or an id with
     * no case makes the click do nothing.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                app.di.settings.SettingsPresenter settings = this.settings;
                boolean settingsJavaLangObjectNull = false;
                settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    settings.onLinkedViewClick(callbackArg_0);
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                boolean settingsJavaLangObjectNull = false;
                app.di.settings.SettingsPresenter settings = this.settings;
                settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    // Id 13 reaches here from tvHomePage.
                    settings.onLinkedViewClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                boolean settingsJavaLangObjectNull = false;
                app.di.settings.SettingsPresenter settings = this.settings;
                settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    // Id 11 reaches here from tabOrderText.
                    settings.onTabOrderClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                boolean settingsJavaLangObjectNull = false;
                app.di.settings.SettingsPresenter settings = this.settings;
                settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    // Id 9 reaches here from tabsText.
                    settings.onTabsClick(callbackArg_0);
                }
                break;
            }
            case 17: {
                // localize variables for thread safety
                app.di.settings.SettingsPresenter settings = this.settings;
                boolean settingsJavaLangObjectNull = false;
                settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    // Id 17 reaches here from aboutText.
                    settings.onAboutClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                boolean settingsJavaLangObjectNull = false;
                app.di.settings.SettingsPresenter settings = this.settings;
                settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    // Id 7 reaches here from supportText.
                    settings.onSupportClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean settingsJavaLangObjectNull = false;
                app.di.settings.SettingsPresenter settings = this.settings;
                settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    // Id 3 reaches here from listDateTypeText.
                    settings.onListDateTypeClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                boolean settingsJavaLangObjectNull = false;
                app.di.settings.SettingsPresenter settings = this.settings;
                settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    // Id 4 reaches here from metadataText.
                    settings.onMetadataClick(callbackArg_0);
                }
                break;
            }
            case 16: {
                // localize variables for thread safety
                boolean settingsJavaLangObjectNull = false;
                app.di.settings.SettingsPresenter settings = this.settings;
                settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    // Logout and animation (id 2) are the only handlers called without the clicked
                    // view.
                    settings.onLogoutClick();
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                boolean settingsJavaLangObjectNull = false;
                app.di.settings.SettingsPresenter settings = this.settings;
                settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    // Id 14 reaches here from fontSizeText.
                    settings.onFontSizeClick(callbackArg_0);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                boolean settingsJavaLangObjectNull = false;
                app.di.settings.SettingsPresenter settings = this.settings;
                settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    // Id 12 reaches here from resetSettingsText.
                    settings.onResetSettingsClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean settingsJavaLangObjectNull = false;
                app.di.settings.SettingsPresenter settings = this.settings;
                settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    settings.onSwipeAnimationClick();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                boolean settingsJavaLangObjectNull = false;
                app.di.settings.SettingsPresenter settings = this.settings;
                settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    // Id 10 reaches here from launchPageText.
                    settings.onLaunchPageClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                boolean settingsJavaLangObjectNull = false;
                app.di.settings.SettingsPresenter settings = this.settings;
                settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    // Id 8 reaches here from helpText, which the loading visibility can hide.
                    settings.onHelpClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                app.di.settings.SettingsPresenter settings = this.settings;
                boolean settingsJavaLangObjectNull = false;
                settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    // Id 6 reaches here from tvTextSize.
                    settings.onLinkedViewClick(callbackArg_0);
                }
                break;
            }
            case 18: {
                // localize variables for thread safety
                boolean settingsJavaLangObjectNull = false;
                app.di.settings.SettingsPresenter settings = this.settings;
                settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    // Id 18 reaches here from tvUserInterface.
                    settings.onLinkedViewClick(callbackArg_0);
                }
                break;
            }
            case 15: {
                // localize variables for thread safety
                boolean settingsJavaLangObjectNull = false;
                app.di.settings.SettingsPresenter settings = this.settings;
                settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    // Id 15 reaches here from editorFontSizeText.
                    settings.onEditorFontSizeClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                boolean settingsJavaLangObjectNull = false;
                app.di.settings.SettingsPresenter settings = this.settings;
                settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    // Id 5 reaches here from listStyleText.
                    settings.onListStyleClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Runs the pending updates chosen by the dirty bits: 0x1 is set by setSettings and 0x2 by
     * invalidateAll. With flags 0x1 only the two visibilities are reapplied, and with 0x2 the
     * backgrounds, listeners and visibilities all run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the same lock means a setSettings call during the pass sets a fresh
            // bit and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A local copy keeps the whole pass on one presenter even if the field changes meanwhile.
        BaseViewModel settings = this.settings;
        // settings != null ? settings.getLoadingVisibility() : 0
        int settingsInt1 = 0;

        // Either bit forces the loading visibility to be recomputed; with no presenter the value
        // stays 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            if (settings != null) {
                settingsInt1 = settings.getLoadingVisibility();
            }
        }
        // Bit 1 only: this block runs after invalidateAll, including the first pass after
        // construction, and not after setSettings alone.
        if ((dirtyFlags & 0x2L) != 0) {
            // Each row gets a background from getPressedDarkDrawable for the root's context,
            // paired with its click handler.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.headerText, app.util.AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.headerText.setOnClickListener(feedbackClickListener);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvListStyle, app.util.AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.tvListStyle.setOnClickListener(listStyleClickListener);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvHomePage, app.util.AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.tvHomePage.setOnClickListener(homePageClickListener);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvUserInterface, app.util.AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.tvUserInterface.setOnClickListener(tvUserInterfaceClickListener);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvTextSize, app.util.AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.tvTextSize.setOnClickListener(textSizeClickListener);
            // The three checkboxes get a pressed background but no click handler from this
            // binding.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.firstCheckbox, app.util.AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.secondCheckbox, app.util.AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.thirdCheckbox, app.util.AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.supportText, app.util.AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.supportText.setOnClickListener(supportClickListener);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.listDateTypeText, app.util.AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.listDateTypeText.setOnClickListener(listDateTypeClickListener);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.launchPageText, app.util.AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.launchPageText.setOnClickListener(launchPageClickListener);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.editorFontSizeText, app.util.AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.editorFontSizeText.setOnClickListener(editorFontSizeClickListener);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.aboutText, app.util.AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.aboutText.setOnClickListener(aboutClickListener);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.helpText, app.util.AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.helpText.setOnClickListener(helpClickListener);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.listStyleText, app.util.AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.listStyleText.setOnClickListener(listStyleMenuClickListener);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.metadataText, app.util.AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.metadataText.setOnClickListener(metadataClickListener);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.fontSizeText, app.util.AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.fontSizeText.setOnClickListener(fontSizeMenuClickListener);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.resetSettingsText, app.util.AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.resetSettingsText.setOnClickListener(resetSettingsClickListener);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tabsText, app.util.AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            // tabsText and tabOrderText use the id 9 and id 11 handlers, which call onTabsClick
            // and onTabOrderClick.
            this.tabsText.setOnClickListener(fontSizeClickListener);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tabOrderText, app.util.AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.tabOrderText.setOnClickListener(userInterfaceClickListener);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.logoutText, app.util.AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.logoutText.setOnClickListener(logoutClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // presetView and helpText receive the same value, so they always show or hide
            // together; if getLoadingVisibility returns View.GONE, both drop out of the layout.
            this.presetView.setVisibility(settingsInt1);
            this.helpText.setVisibility(settingsInt1);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settings
        flag 1 (0x2L): null
    flag mapping end*/
}
