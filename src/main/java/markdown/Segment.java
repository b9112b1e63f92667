package markdown;

import node.Span;

/**
 * A Segment comprises a piece of text located within a source document.
 */
public class Segment {

    private final CharSequence content;

    private final Span span;

    /**
     * Content is required and fails fast here. Span may be null.
     */
    private Segment(CharSequence content, Span span) {
        if (content == null) {
            throw new NullPointerException("content must not be null");
        }
        this.content = content;
        this.span = span;
    }

    /**
     * Creates a new Segment instance.
     * 
     * @param content
     *            the text
     * @param span
     *            the span. May be null.
     * @return a new Segment instance
     */
    public static Segment create(CharSequence content, Span span) {
        return new Segment(content, span);
    }

    public CharSequence getContent() {
        return content;
    }

    /**
     * Returns the span into the source document.
     * 
     * @return the span.
     */
    public Span getSpan() {
        return span;
    }

    /**
     * Returns a new segment holding part of this segment's text.
     * An empty part gets no span.
     *  
     * @param fromIndex the from index
     * @param toIndex the to index
     * @return a new Segment.
     */
    public Segment subSegment(int fromIndex, int toIndex) {
        // Indices follow CharSequence.subSequence, so invalid bounds throw
        // IndexOutOfBoundsException.
        CharSequence subSequence = content.subSequence(fromIndex, toIndex);
        Span subSpan;
        if (span != null) {
            // The sub-span keeps the line and shifts the column. For example, column 10 with
            // subSegment(2, 5) gives column 12 and length 3.
            int startIndex = span.getColumn() + fromIndex;
            int length = toIndex - fromIndex;
            subSpan = length != 0 ? Span.of(span.getLine(), startIndex, length) : null;
        } else {
            subSpan = null;
        }
        return Segment.create(subSequence, subSpan);
    }

}
