package markdown;

/**
 * SinkFactory creates instances of Sink depending on an instance of Parser.
 */
public interface SinkFactory {

    /**
     * Creates a new instance based on the supplied parser.
     * 
     * @param parser
     *            the parser
     * @return an instance
     */
    public abstract Sink create(Parser parser);

}
