package app.iterators;

import function.Mapper;

import iteration.BaseIterator;

import java.util.Iterator;

/**
 * MappingIterator wraps a {@link Iterator Iterator&lt;T&gt;} and applies specified transformation
 * upon calls to {@link #next()}, returning transformed values.
 */

public class MappingIterator<T, R> extends BaseIterator<R> {
    private final Iterator<? extends T> source;
    private final Mapper<? super T, ? extends R> mapper;

    /**
     * Creates a new {@code MappingIterator} based on a source {@link Iterator Iterator&lt;T&gt;} and an
     * {@link Mapper Mapper&lt;T, R&gt;}
     *
     * @param source source {@link Iterator Iterator&lt;T&gt;}
     * @param mapper function transforming values
     */
    public MappingIterator(Iterator<? extends T> source, Mapper<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    /**
     * Maps one element per call, so the mapper runs lazily and only on elements actually
     * requested. Past the end, the source's own next() decides what is thrown.
     */
    @Override
    public R computeNext() {
        return mapper.apply(source.next());
    }

    /**
     * Delegates without reading ahead, so each source element yields exactly one mapped element.
     */
    @Override
    public boolean hasNext() {
        return source.hasNext();
    }
}
