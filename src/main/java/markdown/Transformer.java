package markdown;

import node.Node;

/**
 * A Transformer implementation is used to transform nodes.
 */
public interface Transformer {

    /**
     * Applies and returns the modified node.
     * 
     * @param node
     *            the node to transform
     * @return the node after it has been transformed
     */
    public abstract Node apply(Node node);

}
