/*
 * Holds final references to the views of a list screen, together with a protected
 * MemoryFilterPresenter field for subclasses to bind against. A concrete subclass locates the
 * views and passes all of them, in field order, to the constructor. The constructor forwards the
 * binding component, root and local field count to ViewDataBinding and then stores each view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Every field is final, so a binding instance stays tied to one inflated view tree for its whole
 * life.
 */
public abstract class FragmentMemoryBinding extends ViewDataBinding {
    public final com.google.android.gms.ads.AdView adView;
    public final com.ixnetro.memorize.views.theme.DefaultColorTextView2 textTitle;
    public final com.ixnetro.memorize.views.theme.DefaultColorTextView2 textSubtitle;
    public final com.ixnetro.memorize.views.theme.DefaultColorTextView2 textDescription;
    public final com.ixnetro.memorize.views.theme.AppView viewDivider;
    /**
     * A ConstraintLayout Group: changing its visibility applies to each view it references, so
     * those views can be shown or hidden together; the other Group fields below work the same way.
     */
    public final androidx.constraintlayout.widget.Group groupEmpty;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutContent;
    public final com.ixnetro.memorize.views.theme.DefaultColorTextView2 textLabelOne;
    public final com.ixnetro.memorize.views.theme.DefaultColorTextView2 textLabelTwo;
    public final com.ixnetro.memorize.views.theme.AppFloatingActionButton fabAdd;
    public final com.ixnetro.memorize.views.theme.AppFloatingActionButton fabEdit;
    public final androidx.constraintlayout.widget.Group groupFab;
    public final com.ixnetro.memorize.views.theme.AppFloatingActionButton fabDelete;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutHeader;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutFooter;
    public final com.ixnetro.memorize.views.theme.AppView viewOverlay;
    public final androidx.constraintlayout.widget.Group groupOptions;
    public final com.ixnetro.memorize.views.theme.AppProgressBar progressBar;
    public final com.ixnetro.memorize.views.theme.SwitchRadioButtonRight radioRight;
    public final com.ixnetro.memorize.views.theme.SwitchRadioButtonLeft radioLeft;
    /**
     * A radio group of a custom type; the left and right buttons above are separate fields, so
     * code can reach either button directly without searching the group.
     */
    public final com.ixnetro.memorize.views.theme.SwitchRadioGroup radioGroup;
    /**
     * The list view of the screen; its adapter and layout manager are not set in this class.
     */
    public final com.ixnetro.memorize.views.theme.AppRecyclerViewNormal recyclerView;
    public final com.ixnetro.memorize.views.theme.AppView viewSeparator;
    public final androidx.constraintlayout.widget.Group groupSettings;
    public final com.ixnetro.memorize.views.theme.BlackGrayColorTextView textLeft;
    public final com.ixnetro.memorize.views.theme.BlackGrayColorTextView textRight;
    public final com.ixnetro.memorize.views.theme.DefaultColorTextView1 textCount;

    /**
     * Protected and not final; it stays null until a subclass or caller sets it, because the
     * constructor leaves it untouched.
     */
    protected app.viewmodels.memory.MemoryFilterPresenter viewModel;

    /**
     * Takes one argument per view field, in declaration order, after the three values
     * ViewDataBinding needs; a caller that swaps two views of the same type still compiles but
     * binds the wrong view.
     */
    protected FragmentMemoryBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.gms.ads.AdView adView
        , com.ixnetro.memorize.views.theme.DefaultColorTextView2 textTitle
        , com.ixnetro.memorize.views.theme.DefaultColorTextView2 textSubtitle
        , com.ixnetro.memorize.views.theme.DefaultColorTextView2 textDescription
        , com.ixnetro.memorize.views.theme.AppView viewDivider
        , androidx.constraintlayout.widget.Group groupEmpty
        , androidx.constraintlayout.widget.ConstraintLayout layoutContent
        , com.ixnetro.memorize.views.theme.DefaultColorTextView2 textLabelOne
        , com.ixnetro.memorize.views.theme.DefaultColorTextView2 textLabelTwo
        , com.ixnetro.memorize.views.theme.AppFloatingActionButton fabAdd
        , com.ixnetro.memorize.views.theme.AppFloatingActionButton fabEdit
        , androidx.constraintlayout.widget.Group groupFab
        , com.ixnetro.memorize.views.theme.AppFloatingActionButton fabDelete
        , androidx.constraintlayout.widget.ConstraintLayout layoutHeader
        , androidx.constraintlayout.widget.ConstraintLayout layoutFooter
        , com.ixnetro.memorize.views.theme.AppView viewOverlay
        , androidx.constraintlayout.widget.Group groupOptions
        , com.ixnetro.memorize.views.theme.AppProgressBar progressBar
        , com.ixnetro.memorize.views.theme.SwitchRadioButtonRight radioRight
        , com.ixnetro.memorize.views.theme.SwitchRadioButtonLeft radioLeft
        , com.ixnetro.memorize.views.theme.SwitchRadioGroup radioGroup
        , com.ixnetro.memorize.views.theme.AppRecyclerViewNormal recyclerView
        , com.ixnetro.memorize.views.theme.AppView viewSeparator
        , androidx.constraintlayout.widget.Group groupSettings
        , com.ixnetro.memorize.views.theme.BlackGrayColorTextView textLeft
        , com.ixnetro.memorize.views.theme.BlackGrayColorTextView textRight
        , com.ixnetro.memorize.views.theme.DefaultColorTextView1 textCount
    ) {
        // Runs before any field assignment, as Java requires for a super call.
        super(bindingComponent, root, localFieldCount);
        // Each assignment stores the reference as given; because the fields are final, a null
        // argument leaves that field null for good.
        this.adView = adView;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textDescription = textDescription;
        this.viewDivider = viewDivider;
        this.groupEmpty = groupEmpty;
        this.layoutContent = layoutContent;
        this.textLabelOne = textLabelOne;
        this.textLabelTwo = textLabelTwo;
        this.fabAdd = fabAdd;
        this.fabEdit = fabEdit;
        this.groupFab = groupFab;
        this.fabDelete = fabDelete;
        this.layoutHeader = layoutHeader;
        this.layoutFooter = layoutFooter;
        this.viewOverlay = viewOverlay;
        this.groupOptions = groupOptions;
        this.progressBar = progressBar;
        this.radioRight = radioRight;
        this.radioLeft = radioLeft;
        this.radioGroup = radioGroup;
        this.recyclerView = recyclerView;
        this.viewSeparator = viewSeparator;
        this.groupSettings = groupSettings;
        this.textLeft = textLeft;
        this.textRight = textRight;
        this.textCount = textCount;
    }
}
