package injection.api.model.pre.spec;

/** Custom resolver of type ids, set with the id kind. */
public interface PreInjector {
}
