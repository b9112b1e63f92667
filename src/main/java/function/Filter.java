/*
 * Single-method predicate type: test answers true or false for one value.
 */
package function;

public interface Filter<T> {
  boolean test(T t);
}
