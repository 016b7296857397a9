/*
 * Holds a string value and the target it applies to, alongside the identifier and name kept by
 * BaseNamed.
 */
package namedvalues.model.values;

import targets.access.model.core.api.types.base.AccessTarget;

import naming.model.core.api.base.support.BaseNamed;

import identifiers.model.core.api.types.Identifier;

public class NamedValue extends BaseNamed {

	public static final long VERSION_UID = 1L;
	public final AccessTarget target;
	public final String       value;

	/**
	 * Same as the constructor; the four arguments pass through unchanged.
	 */
	public static NamedValue of(final Identifier identifier,
												 final String name,
												 final AccessTarget target,
												 final String value) {
		return new NamedValue(identifier, name, target, value);
	}

	/**
	 * Identifier and name go to BaseNamed; target and value are stored as given, with no null
	 * checks here.
	 */
	public NamedValue(final Identifier identifier,
							final String name,
							final AccessTarget target,
							final String value) {

		super(identifier, name);
		this.target = target;
		this.value = value;
	}

	public AccessTarget getTarget() {
		return this.target;
	}

	public String getValue() {
		return value;
	}
}
