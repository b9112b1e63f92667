package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Each field is final and public, assigned once in the constructor.
 */
public abstract class EditMemoryBinding extends ViewDataBinding {
    public final com.google.android.gms.ads.AdView adView;
    /**
     * The five edit fields share one type, so their constructor arguments are told apart only by
     * position.
     */
    public final com.ixnetro.memorize.views.theme.MemorizeEditText editName;
    public final com.ixnetro.memorize.views.theme.MemorizeEditText editDescription;
    public final com.ixnetro.memorize.views.theme.MemorizeEditText editTag;
    public final com.ixnetro.memorize.views.theme.MemorizeEditText editExtra;
    public final com.ixnetro.memorize.views.theme.MemorizeEditText editNote;
    public final com.ixnetro.memorize.views.theme.AppToolbar toolbar;

    /**
     * Arguments must follow this parameter order; swapping two edit fields compiles and binds the
     * wrong views.
     */
    protected EditMemoryBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.gms.ads.AdView adView
        , com.ixnetro.memorize.views.theme.MemorizeEditText editName
        , com.ixnetro.memorize.views.theme.MemorizeEditText editDescription
        , com.ixnetro.memorize.views.theme.MemorizeEditText editTag
        , com.ixnetro.memorize.views.theme.MemorizeEditText editExtra
        , com.ixnetro.memorize.views.theme.MemorizeEditText editNote
        , com.ixnetro.memorize.views.theme.AppToolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.editName = editName;
        this.editDescription = editDescription;
        this.editTag = editTag;
        this.editExtra = editExtra;
        this.editNote = editNote;
        this.toolbar = toolbar;
    }
}
