/*
 * Walks a parsed Markdown tree and replaces each text node that is not inside a link with a run of
 * new nodes, one per span the extractor reports. Link spans become link nodes and the other spans
 * become plain text nodes. process starts an AutolinkVisitor, which counts link nesting and passes
 * only top-level text nodes to linkifyText. That method inserts the new nodes after the original
 * in span order, then unlinks the original.
 */
package app.autolink;

import java.util.EnumSet;

import org.commonmark.node.AbstractVisitor;
import org.commonmark.node.Link;
import org.commonmark.node.Node;
import org.commonmark.node.Text;

import org.commonmark.parser.PostProcessor;

import org.nibor.autolink.LinkExtractor;
import org.nibor.autolink.LinkSpan;
import org.nibor.autolink.LinkType;
import org.nibor.autolink.Span;

/**
 * Post-processor that finds URLs and e-mail addresses in text nodes and turns them into {@link Link} nodes.
 */
public class AutolinkProcessor implements PostProcessor {

    /**
     * Only URL and e-mail spans are recognised as links. One extractor instance is reused for
     * every text node this processor handles.
     */
    private LinkExtractor options =
            LinkExtractor.builder()
                    .linkTypes(EnumSet.of(LinkType.URL, LinkType.EMAIL))
                    .build();

    private static String addMailtoPrefix(LinkSpan span, String text) {
        if (span.getType() == LinkType.EMAIL) {
            return "mailto:" + text;
        } else {
            return text;
        }
    }

    /**
     * Returns the node just inserted so the caller can use it as the anchor for the next insert,
     * which keeps spans in their original order.
     */
    private static Node insertNode(Node node, Node current) {
        current.insertAfter(node);
        return node;
    }

    private void linkifyText(Text text) {
        String literal = text.getLiteral();

        // The original text node is the first anchor, so the first span lands directly after it.
        Node current = text;
        Iterable<Span> spans = options.extractSpans(literal);
        for (Span span : spans) {
            String part = literal.substring(span.getBeginIndex(), span.getEndIndex());

            if (span instanceof LinkSpan) {
                LinkSpan link = (LinkSpan) span;

                String destination = addMailtoPrefix(link, part);
                Text linkText = new Text(part);
                Link linkNode = new Link(destination, null);
                linkNode.appendChild(linkText);

                current = insertNode(linkNode, current);
            } else {
                // Spans that are not links are copied into plain text nodes, so the surrounding
                // words are kept between the links.
                current = insertNode(new Text(part), current);
            }
        }

        // The original is removed only after every replacement is in place, because it served as
        // the anchor for the first insert.
        text.unlink();
    }

    @Override
    public Node process(Node node) {
        node.accept(new AutolinkVisitor());
        return node;
    }

    private class AutolinkVisitor extends AbstractVisitor {
        int depth = 0;

        @Override
        public void visit(Link link) {
            // depth counts the enclosing Link nodes, so text already inside a link, at any nesting
            // level, is left unchanged.
            depth++;
            super.visit(link);
            depth--;
        }

        @Override
        public void visit(Text text) {
            if (depth == 0) {
                // Not in a link, linkify it
                linkifyText(text);
            }
        }
    }


}
