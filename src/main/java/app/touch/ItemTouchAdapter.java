package app.touch;

/**
 * An adapter whose rows ItemTouchCallback can move and swipe away.
 */
public interface ItemTouchAdapter {

    /**
     * Returns true when the row was moved.
     */
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
