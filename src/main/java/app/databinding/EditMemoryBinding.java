/*
 * Holds final references to the views of an editing layout: an ad view, a toolbar and five text
 * inputs. A concrete subclass finds the views and passes them to the constructor. The constructor
 * hands the binding component, root and local field count to ViewDataBinding, then stores each
 * view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EditMemoryBinding extends ViewDataBinding {
    public final com.google.android.gms.ads.AdView adView;
    public final com.ixnetro.memorize.views.theme.MemorizeEditText etAddress;
    public final com.ixnetro.memorize.views.theme.MemorizeEditText etLabel;
    public final com.ixnetro.memorize.views.theme.MemorizeEditText etLatitude;
    public final com.ixnetro.memorize.views.theme.MemorizeEditText etLongitude;
    public final com.ixnetro.memorize.views.theme.MemorizeEditText etPlaceName;
    public final com.ixnetro.memorize.views.theme.AppToolbar toolbar;

    protected EditMemoryBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.gms.ads.AdView adView
        , com.ixnetro.memorize.views.theme.MemorizeEditText etAddress
        , com.ixnetro.memorize.views.theme.MemorizeEditText etLabel
        , com.ixnetro.memorize.views.theme.MemorizeEditText etLatitude
        , com.ixnetro.memorize.views.theme.MemorizeEditText etLongitude
        , com.ixnetro.memorize.views.theme.MemorizeEditText etPlaceName
        , com.ixnetro.memorize.views.theme.AppToolbar toolbar
    ) {
        // Must run first, as Java requires; the final view fields are each assigned once, after
        // it.
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.etAddress = etAddress;
        this.etLabel = etLabel;
        this.etLatitude = etLatitude;
        this.etLongitude = etLongitude;
        this.etPlaceName = etPlaceName;
        this.toolbar = toolbar;
    }
}
