/*
 * Callback that receives the tab order once the user closes the reorder dialog.
 */
package syrano;

import java.util.List;

public interface OnOrderChangedListener {
    void onOrderChanged(List<Integer> order);
}
