/*
 * Keeps Segments in order in one mutable list. Instances start empty, copy a given list, or wrap a
 * single segment. toText joins the contents with newlines, and getSpans gathers the spans that are
 * not null.
 */
package markdown;

import java.util.ArrayList;
import java.util.List;

import node.Span;

/**
 * The SegmentList wraps a list of segments.
 */
public class SegmentList {

    private final List<Segment> segments = new ArrayList<>();

    public static SegmentList create() {
        return new SegmentList();
    }

    public static SegmentList fromList(List<Segment> segments) {
        SegmentList segmentList = new SegmentList();
        segmentList.segments.addAll(segments);
        return segmentList;
    }

    public static SegmentList fromSegment(Segment segment) {
        SegmentList segmentList = new SegmentList();
        segmentList.add(segment);
        return segmentList;
    }

    public void add(Segment segment) {
        segments.add(segment);
    }

    /**
     * Newlines go only between segments: contents "a" and "b" give "a\nb", one segment gives its
     * text alone, and no segments give "".
     */
    public String toText() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < segments.size(); i++) {
            if (i != 0) {
                builder.append('\n');
            }
            builder.append(segments.get(i).getContent());
        }
        return builder.toString();
    }

    /**
     * Returns the internal list itself, so changes a caller makes to it change this SegmentList.
     */
    public List<Segment> getSegments() {
        return segments;
    }

    /**
     * Returns a list of spans used by this SegmentList.
     * 
     * @return the list
     */
    public List<Span> getSpans() {
        List<Span> spans = new ArrayList<>();
        for (Segment segment : segments) {
            Span span = segment.getSpan();
            if (span != null) {
                spans.add(span);
            }
        }
        return spans;
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

}
