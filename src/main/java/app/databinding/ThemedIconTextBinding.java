/*
 * Holds typed references to a left icon, a right icon and a label from one inflated layout, set
 * once by a subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.DefaultColorImageView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;

public abstract class ThemedIconTextBinding extends ViewDataBinding {
	public final DefaultColorImageView ivIconLeft;
	public final DefaultColorImageView ivIconRight;
	public final DefaultColorTextView1 tvLabel;

	protected ThemedIconTextBinding(Object bindingComponent, View root, int localFieldCount,
	                                DefaultColorImageView ivIconLeft, DefaultColorImageView ivIconRight,
	                                DefaultColorTextView1 tvLabel) {
		// The superclass takes the root and the local field count before the three view references
		// are stored.
		super(bindingComponent, root, localFieldCount);

		this.ivIconLeft = ivIconLeft;
		this.ivIconRight = ivIconRight;
		this.tvLabel = tvLabel;
	}
}
