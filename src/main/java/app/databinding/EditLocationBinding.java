/*
 * Declares the nine views of a location-editing dialog and provides the ways to inflate it. The
 * views are three buttons, edit fields for a user label, a place name and an address, and a label
 * for each field. inflate inflates R.layout.dialog_edit_location through the data binding library,
 * which builds the concrete subclass and returns it cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.DialogEditText;
import com.ixnetro.memorize.views.theme.ThemeBackgroundButton;
import com.ixnetro.memorize.views.theme.ThemeGrayTextView;

public abstract class EditLocationBinding extends ViewDataBinding {

    public final ThemeBackgroundButton btnCancel;

    public final ThemeBackgroundButton btnOk;

    public final ThemeBackgroundButton btnRefresh;

    public final DialogEditText etAddress;

    public final DialogEditText etPlaceName;

    public final DialogEditText etUserLabel;

    public final ThemeGrayTextView tvAddressLabel;

    public final ThemeGrayTextView tvPlaceNameLabel;

    public final ThemeGrayTextView tvUserLabelLabel;

    protected EditLocationBinding(Object _bindingComponent, View _root, int _localFieldCount, ThemeBackgroundButton btnCancel, ThemeBackgroundButton btnOk, ThemeBackgroundButton btnRefresh, DialogEditText etAddress, DialogEditText etPlaceName, DialogEditText etUserLabel, ThemeGrayTextView tvAddressLabel, ThemeGrayTextView tvPlaceNameLabel, ThemeGrayTextView tvUserLabelLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.btnRefresh = btnRefresh;
        this.etAddress = etAddress;
        this.etPlaceName = etPlaceName;
        this.etUserLabel = etUserLabel;
        this.tvAddressLabel = tvAddressLabel;
        this.tvPlaceNameLabel = tvPlaceNameLabel;
        this.tvUserLabelLabel = tvUserLabelLabel;
    }

    /**
     * Uses the library's default binding component. Callers that need a specific component go
     * through the deprecated overload.
     */
    public static EditLocationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditLocationBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // The parent is null and attachToParent is false, so the returned root is not added to any
        // view group and the caller must attach it somewhere itself.
        return (EditLocationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_location, null, false, _bindingComponent);
    }
}
