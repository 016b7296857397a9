/*
 * An access policy that answers ALLOWED for every pair check and named check and INDETERMINATE for
 * every single-target check, whatever subject, targets or name it is given. It keeps no state, so
 * the shared INSTANCE and any new instance give the same answers.
 */
package permissions.access.core.impl.builtin.permissive;

import targets.access.model.core.api.types.base.AccessTarget;

import policy.access.api.core.AccessPolicy;

import subjects.access.api.AccessSubject;

import unnamed.Marker;

/**
 * Allows pair and named checks; single checks stay indeterminate.
 *
 */
public final class PermissivePolicy extends AccessPolicy.Base {

    /**
     * Shared instance
     */
    public static final PermissivePolicy INSTANCE = new PermissivePolicy();

    /**
     * Version
     */
    public static final long VERSION = 1;

    @Marker
    public PermissivePolicy() {}

    @Override
    @Marker
    public AccessPolicy.Validity checkPair(
        AccessSubject subject, AccessTarget senderLoc, AccessTarget receiverLoc
    ) {
        return AccessPolicy.Validity.ALLOWED;
    }

    @Override
    @Marker
    public AccessPolicy.Validity checkSingle(AccessSubject subject, AccessTarget target) {
        // Single checks are never granted here; the caller decides what an INDETERMINATE answer
        // leads to.
        return AccessPolicy.Validity.INDETERMINATE;
    }

    @Override
    @Marker
    public AccessPolicy
    .Validity checkNamed(AccessSubject subject, AccessTarget target, String name) {
        return AccessPolicy.Validity.ALLOWED;
    }

}
