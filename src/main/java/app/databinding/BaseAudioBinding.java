/*
 * Holds the audio screen's progress bar, list and empty-state text as public final fields, plus a
 * view model slot for subclasses to fill; the views arrive already cast from the subclass's
 * bindings array.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.AppProgressBar;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;

import app.audio.AudioViewModel;

public abstract class BaseAudioBinding extends ViewDataBinding {
    @NonNull
    public final AppProgressBar progress;
    @NonNull
    public final AppRecyclerViewNormal audioList;
    @NonNull
    public final DefaultColorTextView1 emptyText;
    /**
     * It is protected and non-final so a subclass setter can replace it after construction.
     */
    protected AudioViewModel viewModel;

    protected BaseAudioBinding(Object bindingComponent, View root, int localFieldCount,
                               AppProgressBar progress,
                               AppRecyclerViewNormal audioList,
                               DefaultColorTextView1 emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.progress = progress;
        this.audioList = audioList;
        this.emptyText = emptyText;
    }
}
