/*
 * Declares an empty final class with no fields or methods.
 */
package holders.core.model.list.chunk.store;

public final class ChunkListHolder {}
