package collections.linked.util.cells;

import unnamed.Marker;

/**
 * Minimal singly linked list node class meant to allow for storage of
 * a typically small number of items.
 *
 * @param <T> type of the stored value
 */
public final class Cell<T>
{
    public final T value;
    public Cell<T> next;

@Marker
    public Cell (Object _value,Cell _next) {
        // The cast is unchecked, so a value of the wrong type is not rejected here but fails later
        // where it is read as T.
        @SuppressWarnings("unchecked")
        T casted = (T) _value;
        this.value = casted;
        this.next = _next;
    }

@Marker
    public Cell getNext()
    { return next; }

@Marker
    public void setNext(Cell next) {
        // A cell built with a non-null next can never pass this check; the public field itself is
        // not guarded.
        if (this.next != null) {
            throw new IllegalStateException(); // the next link may only be set once
        }
        this.next = next;
    }

@Marker
    public Object getValue() { return value; }

    /**
     * Method for checking whether the given cell, or any cell following it,
     * holds the specified instance (identity comparison)
     */
@Marker
    public static boolean contains(Cell current, Object needle)
    {
        while (current != null) {
            // Identity comparison: an equal but distinct object is not found, and a null needle
            // matches a cell holding null.
            if (current.getValue() == needle) {
                return true;
            }
            current = current.getNext();
        }
        return false;
    }
}
