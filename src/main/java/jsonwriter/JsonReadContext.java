package jsonwriter;

import streaming.Parser;
import streaming.ParserException;
import streaming.StreamContext;

/**
 * Default implementation of {@link StreamContext}: maintains indexes,
 * name, and type information.
 */
public class JsonReadContext extends StreamContext {

    protected final JsonReadContext parent;
    protected NameTracker nameTracker;           // optional, for some parsers
    protected JsonReadContext child;
    protected String currentName;

    // // // Simple state:

    protected boolean expectingValue;
    protected Object currentValue;

    /**
     * Types: 0 for the root, 1 from createObjectChild, 2 from createArrayChild.
     */
    protected JsonReadContext(int type, JsonReadContext parent, NameTracker duplicates) {
        this.type = type;
        this.parent = parent;
        this.nameTracker = duplicates;
        index = -1;
    }

    private final void ensureUniqueField(NameTracker tracker, String name) {
        try {
            if (tracker.checkDuplicate(name)) {
                Object src = tracker.getTarget();
                throw new ParserException("Duplicate field '" + name + "'",
                    (src instanceof Parser) ? (Parser) src : null);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // // // Factory methods

    public static JsonReadContext root(NameTracker duplicates) {
        return new JsonReadContext(0, null, duplicates);
    }

    // // // Abstract method implementation

    @Override
    public final String getCurrentName() {
        return currentName;
    }

    // // // Shared API

    public JsonReadContext exit() {
        currentValue = null; // to allow GC
        return parent;
    }

    /**
     * The child is reused after reset, so a previously returned child must already have been
     * exited.
     */
    public JsonReadContext createObjectChild() {
        JsonReadContext ctxt = child;
        if (ctxt == null) {
            return child = new JsonReadContext(1, this,
                nameTracker == null ? null : nameTracker.copy());
        }
        return ctxt.reset(1);
    }

    public JsonReadContext createArrayChild() {
        JsonReadContext ctxt = child;
        if (ctxt == null) {
            return child = new JsonReadContext(2, this,
                nameTracker == null ? null : nameTracker.copy());
        }
        return ctxt.reset(2);
    }

    protected JsonReadContext reset(int type) {
        this.type = type;
        index = -1;
        currentName = null;
        expectingValue = false;
        currentValue = null;
        if (nameTracker != null) {
            nameTracker.reset();
        }
        return this;
    }

    /**
     * Returns 0 for a name before the first value, 1 for a later name, and 4 when rejected. A
     * rejected name leaves currentName unchanged.
     */
    public int setFieldName(String name) {
        // Only an object context (type 1) that is not waiting for a value takes a name
        if (type == 1 && !expectingValue) {
            expectingValue = true;
            currentName = name;
            if (nameTracker != null) {
                ensureUniqueField(nameTracker, name);
            }
            // Only nextEvent advances index. It is -1 until the first value is recorded.
            return (index < 0) ? 0 : 1;
        }
        return 4;
    }

    /**
     * Object (type 1): returns 5 when no name is pending, otherwise 2. Array (type 2): returns 0
     * for the first entry and 1 after (index -1 becomes 0 and yields 0). Root: returns 0 for the
     * first value and 3 for any later one.
     */
    public int nextEvent() {
        if (type == 1) {
            // a value must follow a field name
            if (!expectingValue) {
                return 5;
            }
            expectingValue = false;
            ++index;
            return 2;
        }
        if (type == 2) {
            return (index++ < 0) ? 0 : 1;
        }
        // root context
        return (++index == 0) ? 0 : 3;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
