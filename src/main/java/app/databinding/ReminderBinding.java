/*
 * Base binding for the reminder dialog: it holds one final reference per view, each set once by a
 * subclass constructor from the array mapBindings fills, so callers use fields instead of looking
 * views up.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.MemorizeEditText;
import com.google.android.gms.ads.AdView;

/** Views of the reminder dialog (dialog_add_reminder); the two stubs anchor its popup menus. */
public abstract class ReminderBinding extends ViewDataBinding {
    public final AdView adView;
    public final MemorizeEditText etReminderNote;
    public final AppCompatImageView ivReminderBack;
    public final AppCompatImageView ivReminderDone;
    public final DefaultColorTextView1 tvReminderDetail;
    public final DefaultColorTextView1 tvReminderSubtitle;
    public final DefaultColorTextView1 tvReminderTitle;
    public final View viewStub1;
    public final View viewStub2;

    /**
     * A subclass casts slots in this parameter order. Two parameters share AppCompatImageView,
     * three DefaultColorTextView1 and two View, so reordering them compiles and runs yet puts
     * views into the wrong fields.
     */
    protected ReminderBinding(Object bindingComponent, View root, int localFieldCount, AdView adView,
            MemorizeEditText etReminderNote, AppCompatImageView ivReminderBack, AppCompatImageView ivReminderDone,
            DefaultColorTextView1 tvReminderDetail, DefaultColorTextView1 tvReminderSubtitle,
            DefaultColorTextView1 tvReminderTitle, View viewStub1, View viewStub2) {
        // localFieldCount is the number of observable fields the binding tracks;
        // ReminderBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.etReminderNote = etReminderNote;
        this.ivReminderBack = ivReminderBack;
        this.ivReminderDone = ivReminderDone;
        this.tvReminderDetail = tvReminderDetail;
        this.tvReminderSubtitle = tvReminderSubtitle;
        this.tvReminderTitle = tvReminderTitle;
        this.viewStub1 = viewStub1;
        this.viewStub2 = viewStub2;
    }
}
