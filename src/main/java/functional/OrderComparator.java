package functional;

import java.util.Collections;
import java.util.Comparator;

import function.Mapper;

/**
 * A comparator wrapper that supports chained and reversed comparisons.
 */
public final class OrderComparator<T> implements Comparator<T> {

    /**
     * A normal comparator.
     */
    private static final OrderComparator<Comparable<Object>> NATURAL_ORDER
            = new OrderComparator<>(new Comparator<>() {

                @Override
                public int compare(Comparable<Object> c1, Comparable<Object> c2) {
                    // A null first argument throws NullPointerException.
                    return c1.compareTo(c2);
                }
            });

    /**
     * Reverse order comparator.
     */
    private static final OrderComparator<Comparable<Object>> REVERSE_ORDER
            = new OrderComparator<>(Collections.reverseOrder());

    /**
     * Every comparison made by this class goes through this wrapped comparator.
     */
    private final Comparator<? super T> comparator;

    public OrderComparator(Comparator<? super T> comparator) {
        this.comparator = comparator;
    }

    /**
     * All created comparators use a certain entity field from the object to be
     * compared as a benchmark.
     *
     * @param key the mapping function that extracts the key
     * @param <T> the type of the object to be compared
     * @param <U> compared benchmark attribute type
     * @return orderComparator object
     */
    public static <T, U extends Comparable<? super U>> OrderComparator<T> comparing(
            Mapper<? super T, ? extends U> key) {
        // A null key is rejected when the comparator is built, not at the first comparison.
        ObjectUtils.requireNonNull(key);
        return new OrderComparator<>(new Comparator<> () {
            @Override
            public int compare(T c1, T c2) {
                // The key is extracted from both elements on every comparison. A null key throws
                // NullPointerException.
                return key.apply(c1).compareTo(key.apply(c2));
            }
        });
    }

    /**
     * Returns a comparator that enforces the original sort reversal order.
     *
     * @return the reversed comparator
     */
    @Override
    public OrderComparator<T> reversed() {
        // Only the order is flipped, so elements that tie still tie.
        return new OrderComparator<>(Collections.reverseOrder(comparator));
    }

    @Override
    public int compare(T o1, T o2) {
        return this.comparator.compare(o1, o2);
    }


    @Override
    public OrderComparator<T> thenComparing(Comparator<? super T> another) {
        // A null comparator fails here rather than during sorting.
        final Comparator<? super T> next = ObjectUtils.requireNonNull(another);
        return new OrderComparator<>(new Comparator<T>() {
            @Override
            public int compare(T c1, T c2) {
                // next only breaks ties. For example, comparing(age).thenComparing(byName) orders
                // equal ages by name.
                int res = comparator.compare(c1, c2);
                return (res == 0) ? next.compare(c1, c2) : res;
            }
        });
    }

}
