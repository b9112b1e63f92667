/*
 * Wraps a value that may be null, and getValue throws NoSuchElementException when none was stored.
 */
package app.rx;

import java.util.NoSuchElementException;

public final class Optional<M> {
	private final M value;

	public Optional(M value) {
		this.value = value;
	}

	public final M getValue() {
		M result = value;
		if (result == null) {
			throw new NoSuchElementException("No value present");
		}
		return result;
	}
}
