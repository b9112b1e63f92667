package functional;

import java.util.NoSuchElementException;

import function.Action;

/**
 * Represents a possibly non-existing value. It can be considered as a container
 * of the capacity of at most one element.
 */
public class Maybe<T> {

    /**
     * This is the one shared empty instance, and empty() always returns it.
     */
    private static final Maybe<?> EMPTY = new Maybe<>();

    /**
     * The stored value, or null if this Maybe is empty.
     */
    private final T value;

    private Maybe() {
        this.value = null;
    }

    /**
     * Creates a Maybe holding the given value.
     *
     * @param value must not null,
     */
    private Maybe(T value) {
        // A null value throws, so value is null exactly when this Maybe is empty.
        this.value = ObjectUtils.requireNonNull(value);
    }

    // General Maybe methods

    /**
     * Returns an empty Maybe object
     *
     * @param <T> the type of the object to store
     * @return An empty Maybe object
     */
    public static<T> Maybe<T> empty() {
        // EMPTY holds no value, so no caller ever reads a wrongly typed T through this cast.
        @SuppressWarnings("unchecked")
        Maybe<T> t = (Maybe<T>) EMPTY;
        return t;
    }

    /**
     * Creates an instance holding a non-null value.
     *
     * @param value the value to store
     * @param <T> the type of value
     * @return a Maybe object containing the value
     */
    public static <T> Maybe<T> of(T value) {
        return new Maybe<>(value);
    }

    /**
     * Gets the stored value.
     *
     * @return the stored value
     */
    public T get() {
        // Throws NoSuchElementException when empty.
        return orElseThrow();
    }

    /**
     * Performs the action on the value if a value is present.
     *
     * @param consumer the actions to be performed on the value
     */
    public void ifPresent(Action<? super T> consumer) {
        // The consumer is never called on an empty Maybe.
        if (value != null)
            consumer.accept(value);
    }

    /**
     * Performs the action on the value if a value is present, otherwise runs the empty action.
     *
     * @param action Action performed
     * @param emptyAction If the object is empty to run
     */
    public void ifPresentOrElse(Action<? super T> action, Runnable emptyAction) {
        if (value != null) {
            action.accept(value);
        } else {
            emptyAction.run();
        }
    }




    /**
     * Determining whether the object is equal Maybe
     *
     * @param obj to compare objects
     * @return true if they are equal objects
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Maybe)) {
            return false;
        }
        Maybe<?> other = (Maybe<?>) obj;
        // Two empty Maybes are equal. Otherwise the values' equals decides.
        return ObjectUtils.equal(value, other.value);
    }


    /**
     * Returns the value, or throws NoSuchElementException if no value is present.
     *
     * @return value
     */
    public T orElseThrow() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    @Override
    public int hashCode() {
        // This matches equals: empty hashes to 0, otherwise the value's hashCode is used.
        return ObjectUtils.hash(value);
    }

    /**
     * Returns a string representation of this Maybe and its value.
     *
     * @return Return Maybe object type and value
     */
    @Override
    public String toString() {
        return (value != null)
                ? String.format("Optional[%s]", value)
                : "Optional.empty";
    }

}
