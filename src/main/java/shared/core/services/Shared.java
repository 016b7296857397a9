/*
 * Holds one process-wide Service, created once in the static initializer; getService on the shared
 * instance returns that same static field.
 */
package shared.core.services;

import service.core.model.Service;

import org.jetbrains.annotations.NotNull;

import unnamed.Marker;

public final class Shared {

    @Marker
    public Shared() {
    }

    @NotNull
    @Marker
    public final Service getService() {
        return service;
    }

    @NotNull
    public static final Shared instance = new Shared();

    @NotNull
    public static final Service service;

    static {
        service = new Service();
    }


}
