/*
 * Holds typed references to an input field, a save button, a container layout and a title view
 * from one inflated layout. A subclass constructor passes them in, and they are stored once as
 * public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.AppFloatingActionButton;
import com.ixnetro.memorize.views.theme.MemorizeEditText;
import com.ixnetro.memorize.views.theme.ThemeColorTextView;

public abstract class EditorFabBinding2 extends ViewDataBinding {
	public final MemorizeEditText etInput;
	public final AppFloatingActionButton fabSave;
	public final LinearLayout llContainer;
	public final ThemeColorTextView tvTitle;

	protected EditorFabBinding2(Object bindingComponent, View root, int localFieldCount,
	                            MemorizeEditText etInput, AppFloatingActionButton fabSave,
	                            LinearLayout llContainer, ThemeColorTextView tvTitle) {
		// The superclass receives the root and the local field count before the view references
		// are assigned.
		super(bindingComponent, root, localFieldCount);

		this.etInput = etInput;
		this.fabSave = fabSave;
		this.llContainer = llContainer;
		this.tvTitle = tvTitle;
	}
}
