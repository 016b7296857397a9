/*
 * Collects objects into a singly linked chain of full chunk arrays plus one partly filled array
 * that the caller holds and passes back with its fill count. The caller fills the array from
 * ensureBuffer and, when it is full, hands it to addChunk, which links it and returns a fresh,
 * larger array to keep filling. toArrayWith, toTypedArray and addAllTo then join the chunks in
 * link order followed by the partial array's prefix. Each of them ends with flushBuffer, which
 * resets the chain and keeps the last linked chunk as the reusable buffer.
 */
package buffers.collect.chunked;

import java.lang.reflect.Array;
import java.util.List;

import collections.linked.util.cells.Cell;

import unnamed.Marker;

public final class ChunkedObjectList {
    public static final int SMALL_CAPACITY_LIMIT = 16384;
    public static final int LARGE_CAPACITY_LIMIT = 262144;

    /**
     * Reusable array handed out by ensureBuffer and copyToBuffer; after a flush it is the previous
     * tail chunk, so a later fill starts at the largest chunk size reached.
     */
    public Object[] buffer;
    /**
     * Total length of all linked chunks only; the caller's partial array is never counted here.
     */
    public int size;

    public Cell<Object[]> head;
    public Cell<Object[]> tail;

    @Marker
    public int size() {
        return size;
    }

    @Marker
    public int capacity() {
        return buffer == null ? 0 : buffer.length;
    }

    @Marker
    public void flushBuffer() {
        // Keeping tail's array instead of discarding it lets the next fill skip regrowing from 12
        // slots.
        if (tail != null) {
            buffer = tail.value;
        }
        tail = null;
        head = null;
        size = 0;
    }

    @Marker
    public Object[] ensureBuffer() {
        // Flushing first means any chunks linked so far are dropped before the buffer is reused.
        flushBuffer();
        return buffer == null
                ? (buffer = new Object[12])
                : buffer;
    }

    @Marker
    public Object[] toTypedArray(Object[] state, int length, Class type) {
        // Example: chunks of 12 and 24 give size 36; with 5 items in state the result holds 41
        // entries.
        int resultLength = length + size;
        Object[] result = (Object[]) Array.newInstance(type, resultLength);
        copyChunksInto(result, resultLength, state, length);
        flushBuffer();
        return result;
    }

    @Marker
    public Object[] toArrayWith(Object[] state, int length) {
        int resultLength = size + length;
        Object[] result = new Object[resultLength];
        copyChunksInto(result, resultLength, state, length);
        flushBuffer();
        return result;
    }

    @Marker
    public final void copyChunksInto(
            Object result,
            int expectedLength,
            Object[] state,
            int stateLength
    ) {
        // Every chunk is copied whole, because addChunk only links arrays the caller reported as
        // full, so size equals the sum of chunk lengths.
        int offset = 0;

        Cell<Object[]> iterator = head;
        while (iterator != null) {
            Object[] chunk = iterator.value;

            int chunkSize = chunk.length;
            System.arraycopy(chunk, 0, result, offset, chunkSize);

            offset += chunkSize;

            iterator = iterator.next;
        }

        System.arraycopy(state, 0, result, offset, stateLength);
        offset += stateLength;

        // Catches a mismatch between size and the chunks actually linked; it throws before the
        // caller's flushBuffer runs, so the chain is left intact.
        if (offset != expectedLength) {
            throw new IllegalStateException(
                    "Should have gotten " +
                            expectedLength +
                            " entries, got " +
                            offset
            );
        }
    }

    @Marker
    public Object[] copyToBuffer(Object[] state, int length) {
        flushBuffer();

        // A buffer of at least length slots is needed; a new one is never smaller than 12, so
        // copying 3 items still allocates 12.
        if (buffer == null || buffer.length < length) {
            buffer = new Object[Math.max(12, length)];
        }
        System.arraycopy(state, 0, buffer, 0, length);
        return buffer;
    }

    @Marker
    public void addAllTo(Object[] state, int length, List list) {
        Cell<Object[]> iterator = head;
        while (iterator != null) {
            Object[] chunk = iterator.value;
            // Chunks are added whole and before the partial array, keeping insertion order in the
            // list.
            for (Object object : chunk) {
                list.add(object);
            }

            iterator = iterator.next;
        }

        for (int i = 0; i < length; i++) {
            list.add(state[i]);
        }

        flushBuffer();
    }

    @Marker
    public Object[] addChunk(Object[] buffer) {
        Cell<Object[]> newElement = new Cell<>(buffer, null);
        if (head == null) {
            head = newElement;
            tail = newElement;
        } else {
            tail.setNext(newElement);
            tail = newElement;
        }

        int bufferSize = buffer.length;
        // size is raised by the full length, so the passed array must be completely filled.
        size += bufferSize;

        // Next chunk: doubled while small, a quarter larger while medium, same size after that.
        int newSize;
        if (bufferSize < SMALL_CAPACITY_LIMIT) {
            // Example: 12 becomes 24, and 16384 becomes 20480 in the next branch, while 262144
            // stays 262144.
            newSize = bufferSize + bufferSize;
        } else if (bufferSize < LARGE_CAPACITY_LIMIT) {
            newSize = bufferSize + (bufferSize >> 2);
        } else {
            newSize = bufferSize;
        }

        return new Object[newSize];
    }

    @Marker
    public ChunkedObjectList() {}
}
