/*
 * Tracks one nesting level of output while writing: its kind (root, object or array), an entry
 * index, the current field name and the line and column where the level began. Writing starts from
 * root(); each createObjectChild or createArrayChild call hands back the single child instance of
 * that level, resetting it, and exit returns the parent. Each child gets its own copy of the
 * optional NameTracker, so duplicate names are checked per level. setCurrentName records a name
 * and throws GeneratorException on a repeat, while advanceIndex moves the index before each entry.
 */
package jsonwriter;

import streaming.Generator;
import streaming.GeneratorException;
import streaming.StreamContext;
import streaming.StreamLocation;

/**
 * {@link StreamContext} implementation that keeps the type, index,
 * current name and position of one nesting level, with optional
 * duplicate field detection. Child contexts are created once and reused.
 */
public final class JsonWriteContext extends StreamContext {

    /**
     * Values for the inherited type field; root() uses TYPE_ROOT, and the child factories set the
     * other two.
     */
    public static final int TYPE_OBJECT = 1;
    public static final int TYPE_ARRAY = 2;
    public static final int TYPE_ROOT = 0;

    /**
     * Parent context for this context; null for root context.
     */
    protected final JsonWriteContext parent;

    // // // Optional duplicate detection
    protected NameTracker nameTracker;
    /**
     * Child context, lazily instantiated on demand
     */
    protected JsonWriteContext child;
    /**
     * Position where this level began, as given by the caller; only createLocation reads these two
     * fields.
     */
    protected int lineNumber;

    protected int columnNumber;

    /**
     * Name of the current field.
     */
    protected String currentName;
    /**
     * Cleared by exit and reset so a reused context holds no value from an earlier level.
     */
    protected Object currentValue;

    // // // Construction, config

    public JsonWriteContext(JsonWriteContext parent, NameTracker dups,
                            int type, int line, int col) {
        this.parent = parent;
        nameTracker = dups;
        this.type = type;
        lineNumber = line;
        columnNumber = col;
        // -1 means no entry yet; the first advanceIndex call moves it to 0.
        index = -1;
    }

    /**
     * checkDuplicate also records the name. On a repeat, the exception carries the tracker's
     * target if it is a Generator, else null. The catch passes any Throwable, this exception
     * included, to sneakyThrow, which rethrows it unchanged.
     */
    private void ensureUniqueField(NameTracker tracker, String name) {
        try {
            if (tracker.checkDuplicate(name)) {
                Object src = tracker.getTarget();
                throw new GeneratorException(src instanceof Generator ? (Generator) src : null,
                    "Duplicate field '" + name + "'");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static JsonWriteContext root(NameTracker dups) {
        return new JsonWriteContext(null, dups, TYPE_ROOT, 1, 0);
    }

    @Override
    public String getCurrentName() {
        return currentName;
    }

    public JsonWriteContext exit() {
        currentValue = null; // just to help GC
        return parent;
    }

    public JsonWriteContext createObjectChild(int line, int col) {
        JsonWriteContext ctxt = child;
        if (ctxt == null) {
            // Only one child exists per level, so a later sibling object or array reuses this
            // instance. The copied tracker keeps the same target but starts with no names.
            child = ctxt = new JsonWriteContext(this,
                (nameTracker == null) ? null : nameTracker.copy(),
                TYPE_OBJECT, line, col);
        } else { // contexts are reused, so must reset
            // Reset clears the names and tracker so a sibling does not report the previous
            // sibling's fields as duplicates.
            ctxt.reset(TYPE_OBJECT, line, col);
        }
        return ctxt;
    }

    public JsonWriteContext createArrayChild(int line, int col) {
        JsonWriteContext ctxt = child;
        if (ctxt == null) {
            child = ctxt = new JsonWriteContext(this,
                (nameTracker == null) ? null : nameTracker.copy(),
                TYPE_ARRAY, line, col);
            return ctxt;
        }
        ctxt.reset(TYPE_ARRAY, line, col);
        return ctxt;
    }

    public boolean advanceIndex() {
        // Example for an array: the first call moves -1 to 0 and returns false, the second moves 0
        // to 1 and returns true. In the root it always returns false.
        return (++index > 0) && (type != TYPE_ROOT);
    }

    public JsonWriteContext getParent() {
        return parent;
    }

    public StreamLocation createLocation(Object srcRef) {
        // -1L is passed as the offset, since only line and column are kept.
        return new StreamLocation(srcRef, -1L, lineNumber, columnNumber);
    }

    // // // Internal methods

    protected void reset(int type, int line, int col) {
        this.type = type;
        index = -1;
        lineNumber = line;
        columnNumber = col;
        currentName = null;
        currentValue = null;
        if (nameTracker != null) {
            nameTracker.reset();
        }
    }

    /**
     * The name is stored whatever the context type; duplicate checking runs only when a tracker is
     * present.
     */
    public void setCurrentName(String name) {
        currentName = name;
        if (nameTracker != null) {
            ensureUniqueField(nameTracker, name);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
