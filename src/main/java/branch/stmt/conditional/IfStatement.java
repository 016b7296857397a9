package branch.stmt.conditional;

import targets.access.model.core.api.types.base.AccessTarget;

/** An if statement of a syntax tree, visited like the target its condition reads. */
public interface IfStatement extends AccessTarget {
}
