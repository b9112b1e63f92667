package app.iterators;

import function.Filter2;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An {@code Iterator} that filters another {@code Iterator}.
 *
 * <p>If an element from the underlying {@code iterator} matches {@code predicate} it
 * will be included in this {@code FilterIterator}. Otherwise it will not be included.
 */

public class FilterIterator<T> implements Iterator<T> {

    /**
     * Lookahead state. When fetched is true, hasNextMatch says whether nextItem holds a matching
     * element that has not yet been returned.
     */
    private final Filter2<? super T> predicate;
    private final Iterator<? extends T> source;
    private T nextItem;
    private boolean fetched;
    private boolean hasNextMatch;

    /**
     * Creates a new {@code FilterIterator} from the given iterator and predicate.
     * <p>
     * The resulting iterator will only include the elements from {@code iterator} which
     * matches the given {@code predicate}. Hence, if an item given by the underlying iterator
     * does not match the predicate, it is not included in this {@code FilterIterator}.
     *
     * @param iterator  source iterator
     * @param predicate predicate to filter by
     */
    public FilterIterator(Iterator<? extends T> iterator, Filter2<? super T> predicate) {
        this.source = iterator;
        this.predicate = predicate;
    }

    /**
     * Pulls from the source until one element passes the predicate, so the source can run one
     * matching element ahead of this iterator. Each element is tested exactly once.
     */
    private void findNextMatch() {
        while (source.hasNext()) {
            nextItem = source.next();
            if (predicate.test(nextItem)) {
                hasNextMatch = true;
                return;
            }
        }
        // nextItem may still hold the last rejected element here. It is never returned because
        // hasNextMatch is false.
        hasNextMatch = false;
    }

    @Override
    public boolean hasNext() {
        // Repeated hasNext calls consume nothing more. Only the first call after a next reads from
        // the source.
        if (!fetched) {
            findNextMatch();
            fetched = true;
        }
        return hasNextMatch;
    }

    @Override
    public T next() {
        // hasNext sets fetched itself, so afterwards both flags describe the same lookahead.
        if (!fetched) {
            // we don't know if we have has next or not, check first
            hasNextMatch = hasNext();
        }
        if (!hasNextMatch) {
            throw new NoSuchElementException();
        }
        // Clearing fetched makes the following hasNext or next pull a fresh element. A matching
        // null element is returned like any other, because the flag, not the value, marks it.
        fetched = false;
        return nextItem;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }
}
