package jsonwriter;

import java.util.HashSet;

import streaming.Generator;
import streaming.Parser;

/**
 * Collects the field names of one context to detect duplicates.
 * The first two names are kept in fields; a {@link HashSet} is only
 * created once a third name arrives.
 */
public class NameTracker {

    /**
     * The parser or generator named in a duplicate error. Its type depends on which factory built
     * the tracker.
     */
    protected final Object target;

    protected String lastName;

    protected String secondName;

    protected HashSet<String> seenNames;

    private NameTracker(Object src) {
        target = src;
    }

    public static NameTracker forObjectContext(Parser src) {
        return new NameTracker(src);
    }

    public static NameTracker forArrayContext(Generator src) {
        return new NameTracker(src);
    }

    /**
     * Keeps the target but no names, so a child context starts with an empty record.
     */
    public NameTracker copy() {
        return new NameTracker(target);
    }

    public Object getTarget() {
        return target;
    }

    /**
     * Records {@code name} for the current context and returns true
     * if it had already been recorded.
     */
    public boolean checkDuplicate(String name) {
        if (lastName == null) {
            lastName = name;
            return false;
        }
        if (name.equals(lastName)) return true;
        if (secondName == null) {
            secondName = name;
            return false;
        }
        if (name.equals(secondName)) return true;
        // Seeding the set with both stored names keeps them detectable. Once the set exists, add
        // returns false for any repeat.
        if (seenNames == null) {
            seenNames = new HashSet<String>(16);
            seenNames.add(lastName);
            seenNames.add(secondName);
        }
        return !seenNames.add(name);
    }

    /**
     * Forgets all names so the tracker can serve a reused context.
     */
    public void reset() {
        lastName = null;
        secondName = null;
        seenNames = null;
    }

}
