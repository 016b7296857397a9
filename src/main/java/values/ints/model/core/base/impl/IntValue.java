/*
 * An immutable holder for one int, fixed at construction.
 */
package values.ints.model.core.base.impl;

/**
 * Holds one int value.
 */
public class IntValue {
	public final int value;

	public IntValue (int value) {
		this.value = value;
	}
}
