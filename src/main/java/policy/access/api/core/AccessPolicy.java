/*
 * Defines three checks: for a sender and receiver pair, for a single target and for a named
 * target. Each answers with a Validity.
 */
package policy.access.api.core;

import subjects.access.api.AccessSubject;
import targets.access.model.core.api.types.base.AccessTarget;

/**
 * Decides whether a subject may access a target.
 */
public interface AccessPolicy {
    /**
     * There is no denied value: a check either allows the access or leaves the decision open.
     */
    enum Validity { ALLOWED, INDETERMINATE }

    Validity checkPair(AccessSubject subject, AccessTarget senderLoc, AccessTarget receiverLoc);

    Validity checkSingle(AccessSubject subject, AccessTarget target);

    Validity checkNamed(AccessSubject subject, AccessTarget target, String name);

    /** Base for policies. */
    abstract class Base implements AccessPolicy {
    }
}
