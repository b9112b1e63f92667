package app.util.concurrent;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicHelper {
    // Retries the compare-and-set as long as the current value is still the expected one
    public static boolean casWhileUnchanged(AtomicReference ref, Object expected, Object value) {
        // Stops only once another reference is stored. Identity is compared with ==, not equals.
        while (true) {
            if (ref.compareAndSet(expected, value)) {
                return true;
            }
            if (ref.get() != expected) {
                return false;
            }
        }
    }
}
