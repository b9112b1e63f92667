/*
 * Abstract binding for the backup settings layout: it keeps a final reference to each view a
 * subclass constructor passes, plus a presenter field that setPresenter is declared to fill. The
 * view fields are fixed once the binding is built; viewModel is the only state that can change
 * afterwards, and it is protected so a subclass's binding pass can read it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.backup.restore.DriveRestorePresenter;
import com.ixnetro.memorize.views.theme.AppCheckbox;
import com.ixnetro.memorize.views.theme.AppProgressBar;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.DefaultColorTextView2;
import com.google.android.gms.ads.AdView;

/** Views of the backup settings screen (activity_backup). */
public abstract class SettingsBinding extends ViewDataBinding {
    public final AdView adView;
    public final LinearLayout llSettingsTop;
    public final LinearLayout llSettingsMiddle;
    public final LinearLayout llBackupOptions;
    public final AppProgressBar progressBackup;
    public final AppCheckbox checkboxSettings;
    public final DefaultColorTextView1 textBackupAccount;
    public final DefaultColorTextView2 tvSettingTwo;
    public final DefaultColorTextView1 tvSettingSix;
    public final AppCompatTextView tvSettingThree;
    public final DefaultColorTextView1 tvSettingFour;
    public final DefaultColorTextView2 tvSettingFive;
    /**
     * The constructor leaves this null; it holds a value only after a subclass's setPresenter
     * stores one.
     */
    protected DriveRestorePresenter viewModel;

    /**
     * A subclass's casts follow this order. Three parameters are LinearLayout, three
     * DefaultColorTextView1 and two DefaultColorTextView2, so a reordering still compiles but
     * wires views into the wrong fields.
     */
    protected SettingsBinding(Object bindingComponent, View root, int localFieldCount, AdView adView,
            LinearLayout llSettingsTop, LinearLayout llSettingsMiddle, LinearLayout llBackupOptions,
            AppProgressBar progressBackup, AppCheckbox checkboxSettings, DefaultColorTextView1 textBackupAccount,
            DefaultColorTextView2 tvSettingTwo, DefaultColorTextView1 tvSettingSix, AppCompatTextView tvSettingThree,
            DefaultColorTextView1 tvSettingFour, DefaultColorTextView2 tvSettingFive) {
        // localFieldCount is passed through unchanged as the number of observable fields the
        // binding may track.
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.llSettingsTop = llSettingsTop;
        this.llSettingsMiddle = llSettingsMiddle;
        this.llBackupOptions = llBackupOptions;
        this.progressBackup = progressBackup;
        this.checkboxSettings = checkboxSettings;
        this.textBackupAccount = textBackupAccount;
        this.tvSettingTwo = tvSettingTwo;
        this.tvSettingSix = tvSettingSix;
        this.tvSettingThree = tvSettingThree;
        this.tvSettingFour = tvSettingFour;
        this.tvSettingFive = tvSettingFive;
    }

    public abstract void setPresenter(DriveRestorePresenter presenter);
}
