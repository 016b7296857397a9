/*
 * Collects items into arrays of fixed length without knowing the total. The caller fills the array
 * from ensureBuffer, hands each full array to addChunk and gets a larger one back, then passes the
 * partly filled last array to complete, which joins everything. The chunks are kept in a linked
 * list of cells, and size counts only the items in them.
 */
package collections.arrays.builders.base.core.util.api;

import buffers.collect.chunked.ChunkedObjectList;
import java.lang.reflect.Array;
import collections.linked.util.cells.Cell;

/**
 * Builds a primitive array of unknown length in full chunks, as {@link ChunkedObjectList} does for
 * objects; subclasses only make the arrays.
 */
public abstract class ArrayBuilder<T> {
    public T buffer;
    public int size;
    public Cell<T> head;
    public Cell<T> tail;

    public abstract T newArray(int len);

    /** Drops the collected chunks and returns an empty work array, reused from the last run. */
    public T ensureBuffer() {
        head = tail = null;
        size = 0;
        return buffer == null ? (buffer = newArray(12)) : buffer;
    }

    /** Keeps the full chunk and returns the next one to fill, grown as in ChunkedObjectList. */
    public T addChunk(T chunk) {
        Cell<T> element = new Cell<>(chunk, null);
        if (head == null) head = element; else tail.setNext(element);
        tail = element;
        int length = Array.getLength(chunk);
        size += length;
        // A chunk of length n is followed by one of length 2n below the small limit, n + n/4 below
        // the large limit, and n otherwise; a 12-long chunk under the small limit is followed by
        // one of length 24.
        return newArray(length < ChunkedObjectList.SMALL_CAPACITY_LIMIT ? length + length
                : length < ChunkedObjectList.LARGE_CAPACITY_LIMIT ? length + (length >> 2) : length);
    }

    /** Returns the chunks followed by the first length items of last as one array. */
    public T complete(T last, int length) {
        T result = newArray(size + length);
        int offset = 0;
        for (Cell<T> element = head; element != null; element = element.next) {
            int chunkLength = Array.getLength(element.value);
            System.arraycopy(element.value, 0, result, offset, chunkLength);
            offset += chunkLength;
        }
        System.arraycopy(last, 0, result, offset, length);
        // Resets the chunk list and size for the next run while keeping the work buffer.
        ensureBuffer();
        return result;
    }
}
