/*
 * Binds a card layout with a card root, two icons, a category row and two text views, located by
 * DataBindingUtil's mapBindings. The constructor clears the layout's binding tags, registers
 * itself on the root and calls invalidateAll. That sets the single dirty bit and schedules
 * executeBindings. executeBindings applies a pressed-state background to both icons. Variables and
 * observed fields are ignored, so nothing else marks the binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import app.util.AppUiHelper;

import com.ixnetro.memorize.R;

public class MemoryCardBinding extends CardLayoutBaseBinding {

	//region SparseIntArray sViewIdMap
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps untagged view ids to slots 3 to 5 of the bindings array. Slots 0 to 2 hold the tagged
	 * card and icons.
	 */
	private static final SparseIntArray sViewIdMap;

	static {
		sViewIdMap = new SparseIntArray();
		sViewIdMap.put(R.id.llCategory, 3);
		sViewIdMap.put(R.id.textLocation, 4);
		sViewIdMap.put(R.id.textMemoryCount, 5);
	}
	//endregion

	private long dirtyFlags = -1;

	public MemoryCardBinding(DataBindingComponent bindingComponent, View root) {
		// Six slots match the six views handed to the superclass.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewIdMap));
	}

	private MemoryCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (CardView) bindings[0], (AppCompatImageView) bindings[1],
		      (AppCompatImageView) bindings[2], (LinearLayout) bindings[3],
		      (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5]);

		// These tags only served mapBindings in locating the views, so they are cleared once the
		// references are held.
		this.cardView.setTag(null);
		this.leftIcon.setTag(null);
		this.rightIcon.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Returns true for any id and stores nothing, so setting a variable never changes the
		// views.
		return true;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// The flags are read and cleared under the lock, so an invalidateAll racing with this pass
		// either is consumed here or leaves bit 0 set for the next pass.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Bit 0 comes only from invalidateAll or the initial -1. After the constructor the flags
		// are 0x1 and both icons get backgrounds. A later pass with flags 0 does nothing.
		if ((dirtyFlags & 0x1L) != 0) {
			ViewBindingAdapter.setBackground(this.leftIcon,
			                                 AppUiHelper.getPressedDrawableAlt(
					                                 getRoot().getContext()));
			ViewBindingAdapter.setBackground(this.rightIcon,
			                                 AppUiHelper.getPressedDrawableAlt(
					                                 getRoot().getContext()));
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The local field count is 0, so no observable field can request a rebind.
		return false;
	}
}
