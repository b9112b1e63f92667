/*
 * Holds typed references to the views of the calendar preview dialog layout and builds itself by
 * inflating that layout through the data-binding library. Callers use inflate and then reach each
 * view through a public field instead of looking views up by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.calendar.CalendarView;
import com.ixnetro.memorize.views.calendarvertical.CalendarPickerView;
import com.ixnetro.memorize.views.theme.DefaultWhiteRadioButton;
import com.google.android.gms.ads.AdView;

public abstract class CalendarPreviewDialogBinding extends ViewDataBinding {

    public final AdView adView;

    public final CalendarView calendarView;

    public final CalendarPickerView calendarPickerView;

    public final AppCompatImageView closeImage;

    public final AppCompatImageView infoImage;

    public final LinearLayout buttonLayout;

    public final DefaultWhiteRadioButton firstRadio;

    public final DefaultWhiteRadioButton secondRadio;

    public final RadioGroup radioGroup;

    /**
     * Views arrive positionally and are stored once. Several share a type (two image views and two
     * radio buttons), so swapping those arguments still compiles but wires the wrong view to a
     * field.
     */
    protected CalendarPreviewDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
          AdView adView,  CalendarView calendarView,  CalendarPickerView calendarPickerView,  AppCompatImageView closeImage,  AppCompatImageView infoImage,  LinearLayout buttonLayout,  DefaultWhiteRadioButton firstRadio,  DefaultWhiteRadioButton secondRadio,  RadioGroup radioGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.calendarView = calendarView;
        this.calendarPickerView = calendarPickerView;
        this.closeImage = closeImage;
        this.infoImage = infoImage;
        this.buttonLayout = buttonLayout;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.radioGroup = radioGroup;
    }

    /**
     * Delegates with the app-wide default binding component, so callers with no component of their
     * own use this overload.
     */
    public static CalendarPreviewDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates dialog_calendar_preview with a null parent and attachToRoot false. The returned
     * binding's root is therefore detached, and the caller must place it in a dialog or window
     * itself. The cast relies on the library producing a binding of this type for that layout.
     */
    @Deprecated
    public static CalendarPreviewDialogBinding inflate(LayoutInflater inflater, Object component) {
        return (CalendarPreviewDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_calendar_preview, null, false, component);
    }
}
