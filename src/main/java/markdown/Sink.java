package markdown;

import node.Node;

/**
 * A Sink renders a list of segments into a parent node.
 */
public interface Sink {

    /**
     * Renders the segments.
     * 
     * @param segments
     *            the segments to render
     * @param parent
     *            the parent node
     */
    public abstract void render(SegmentList segments, Node parent);

}
