/*
 * Parses an input string into a Reference and lists its Processor nodes.
 */
package markdown;

import java.util.List;

import node.Reference;
import processor.Processor;

public interface Parser {

    public abstract Reference parse(String input);

    public List<Processor> getNodes();

}
