/*
 * Holds six typed view references for a layout with an editor, a floating action button, three
 * image views and a text view. A subclass constructor passes them in, and this base stores them in
 * public final fields without any binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.AppFloatingActionButton;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.MemorizeEditText;

public abstract class EditorFabBinding extends ViewDataBinding {

    public final MemorizeEditText editor;
    public final AppFloatingActionButton fab;
    public final AppCompatImageView imageView1;
    public final AppCompatImageView imageView2;
    public final AppCompatImageView imageView3;
    public final DefaultColorTextView1 textView;

    /**
     * The three image views share one type, so only argument order decides which becomes
     * imageView1, imageView2 or imageView3. The first three arguments go straight to
     * ViewDataBinding.
     */
    protected EditorFabBinding(Object bindingComponent, View root, int localFieldCount
            , MemorizeEditText editor, AppFloatingActionButton fab, AppCompatImageView imageView1
            , AppCompatImageView imageView2, AppCompatImageView imageView3
            , DefaultColorTextView1 textView) {
        super(bindingComponent, root, localFieldCount);
        this.editor = editor;
        this.fab = fab;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.textView = textView;
    }

}
