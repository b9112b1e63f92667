package functional;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import function.Action;
import function.Filter2;
import function.Mapper;
import internal.StreamHandle;
import app.iterators.FilterIterator;
import app.iterators.MappingIterator;
import app.iterators.SortingIterator;
import sources.IterableIterator;

/**
 * A lazy sequence of elements backed by an iterator. Intermediate operations
 * wrap the iterator; terminal operations consume it.
 *
 * @param <T> flow unit element
 */
public class PipelineStream<T> implements Closeable {

    /**
     * This is a single-pass iterator. Each intermediate operation wraps it in a new stream that
     * shares it, so only the returned stream should be used further. Terminal operations drain it,
     * and a stream cannot be replayed.
     */
    private final Iterator<? extends T> source;

    private PipelineStream(Iterable<? extends T> iCollection) {
        // Streams built from an Iterable get no handle.
        this(null, new IterableIterator(iCollection));
    }

    PipelineStream(StreamHandle handle, Iterator<? extends T> source) {
        this.source = source;
    }

    /**
     * Providing the iterative object to build an entity flow
     *
     * @param iterable iterate through the object
     * @param <T> Object content type
     * @return of streams
     */
    public static <T> PipelineStream<T> of(Iterable<? extends T> iterable) {
        // A null iterable fails here, before any stream exists.
        ObjectUtils.requireNonNull(iterable);
        PipelineStream<T> tStream = new PipelineStream<>(iterable);
        return tStream;
    }

    /**
     * Does nothing.
     */
    @Override
    public void close() {
    }

    /**
     * Returns a stream of the elements that match the condition.
     *
     * @param condition Apply to the element filter criteria
     * @return filtered stream
     */
    public PipelineStream<T> filter(Filter2<? super T> condition) {
        @SuppressWarnings("unchecked")
        PipelineStream<T> tStream = new PipelineStream<>(null, new FilterIterator<T>(source, condition));
        return tStream;
    }

    /**
     * Returns the first element, or an empty Maybe if there is none.
     *
     * @return Maybe objects, the first element to return the bearer
     */
    public Maybe<T> findFirst() {
        // This consumes at most one element, so a second call yields the next one. A null element
        // throws, because Maybe.of rejects null.
        if (source.hasNext())
            return Maybe.of(source.next());
        else
            return Maybe.empty();
    }

    /**
     * Performs the action for each remaining element.
     *
     * @param action Operation
     */
    public void forEach(Action<? super T> action) {
        // This drains the source, so later terminal calls see no elements.
        while (source.hasNext())
            action.accept(source.next());
    }

    /**
     * The mapping operation. Each element is converted with the given
     * {@link Mapper}.
     *
     * @param <R> The types of elements after the conversion unit
     * @param mapper An application function the type element conversion mapping
     * @return a stream of the converted elements
     */
    public <R> PipelineStream<R> map(Mapper<? super T, ? extends R> mapper) {
        @SuppressWarnings("unchecked")
        PipelineStream<R> rStream = new PipelineStream<>(null, new MappingIterator<>(source, mapper));
        return rStream;
    }

    /**
     * Sorts the elements by the natural order of a key extracted from each element.
     *
     * @param keyMapper the key extractor
     * @param <R> the key type
     *
     * @return the sorted stream
     */
    public <R extends Comparable<? super R>>
    PipelineStream<T> sortedBy(Mapper<? super T, ? extends R> keyMapper) {
        // A null keyMapper is rejected at once by OrderComparator.comparing.
        return sorted(OrderComparator.comparing(keyMapper));
    }

    /**
     * Sorts the elements with the given comparator.
     *
     * @param comparator sorting comparison operation. The end result will
     *        follow this comparator to sort.
     * @return the sorted stream
     */
    public PipelineStream<T> sorted(Comparator<? super T> comparator) {
        @SuppressWarnings("unchecked")
        PipelineStream<T> tStream = new PipelineStream<>(null, new SortingIterator<T>(source, comparator));
        return tStream;
    }

    /**
     * Collects the remaining elements into a list.
     */
    public List<T> toList() {
        // This drains the remaining elements, so a second call returns an empty list.
        List<T> list = new ArrayList<>();
        while (source.hasNext()) {
            list.add(source.next());
        }
        return list;
    }

}
