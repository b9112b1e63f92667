/*
 * Holds the view references of a memory list dialog that has its own toolbar. These are an ad
 * view, a list icon, a progress bar, the memory list, the toolbar, date and count texts, and a
 * no-memories text. It declares no bound variable and no setter, so it only gives access to the
 * views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.AppProgressBar;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.AppToolbar;
import com.ixnetro.memorize.views.theme.BlackGrayColorTextView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.google.android.gms.ads.AdView;

/** Views of a memory list dialog with its own toolbar (dialog_tag_filter). */
public abstract class ListToolbarBinding extends ViewDataBinding {
    public final AdView adView;
    public final AppCompatImageView ivListIcon;
    public final AppProgressBar progress;
    public final AppRecyclerViewNormal rvMemories;
    public final AppToolbar tagFilterToolbar;
    public final BlackGrayColorTextView tvDate;
    public final BlackGrayColorTextView tvMemoryCount;
    public final DefaultColorTextView1 tvNoMemories;
    public final AppCompatTextView tvListCount;

    protected ListToolbarBinding(Object bindingComponent, View root, int localFieldCount, AdView adView,
            AppCompatImageView ivListIcon, AppProgressBar progress, AppRecyclerViewNormal rvMemories,
            AppToolbar tagFilterToolbar, BlackGrayColorTextView tvDate, BlackGrayColorTextView tvMemoryCount,
            DefaultColorTextView1 tvNoMemories, AppCompatTextView tvListCount) {
        // The binding component, root view and local field count go to ViewDataBinding, and then
        // each of the nine view arguments is kept in its matching final field.
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.ivListIcon = ivListIcon;
        this.progress = progress;
        this.rvMemories = rvMemories;
        this.tagFilterToolbar = tagFilterToolbar;
        this.tvDate = tvDate;
        this.tvMemoryCount = tvMemoryCount;
        this.tvNoMemories = tvNoMemories;
        this.tvListCount = tvListCount;
    }
}
