package bean.core.api.data.model.value;

/** A value kept in the tree as it is. */
public interface Bean {
}
