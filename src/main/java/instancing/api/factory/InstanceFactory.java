package instancing.api.factory;

import unnamed.Marker;

/**
 * Creates instances on demand.
 */
public interface InstanceFactory<T> {

    /**
     * Creates a new instance
     * @return the created instance
     */
    @Marker
    public Object createInstance();

}
