package app.iterators;

import iteration.BufferedIterator;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import util.IteratorUtils;

/**
 * Sorts elements of the given source using given comparator.
 */

public class SortingIterator<T> extends BufferedIterator<T> {
    private final Iterator<? extends T> source;
    private final Comparator<? super T> comparator;
    private Iterator<T> sortedIterator;


    /**
     * Creates a {@code SortingIterator}
     *
     * @param iterator   source iterator
     * @param comparator comparator to be used for sorting
     */
    public SortingIterator(Iterator<? extends T> iterator, Comparator<? super T> comparator) {
        this.source = iterator;
        this.comparator = comparator;
    }

    /**
     * The whole source is drained into a list before the first element comes out. Memory grows
     * with the source, and an endless source never yields.
     */
    @Override
    protected void computeNext() {
        if (!done) {
            List<T> list = IteratorUtils.toList(source);
            // Collections.sort is stable, so elements the comparator treats as equal keep their
            // source order. A null comparator sorts by natural ordering.
            Collections.sort(list, comparator);
            sortedIterator = list.iterator();
        }
        // ready becomes false once the sorted list is exhausted, and nextValue is then left
        // unchanged.
        ready = sortedIterator.hasNext();
        if (ready) {
            nextValue = sortedIterator.next();
        }
    }
}
