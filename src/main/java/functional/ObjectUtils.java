package functional;

/**
 * Object tool class
 */
public final class ObjectUtils {

    public static boolean equal(Object a, Object b) {
        // Two nulls are equal, and a null never equals a non-null.
        return a == b || a != null && a.equals(b);
    }

    public static int hash(Object obj) {
        return obj != null ? obj.hashCode() : 0;
    }

    public static <T> T requireNonNull(T obj) {
        // throws NullPointerException for a null argument
        obj.getClass();
        return obj;
    }

}
