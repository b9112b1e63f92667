/*
 * Single-method function type turning one T value into an R.
 */
package function;

public interface Mapper<T, R> {
  public R apply(T value);
}
