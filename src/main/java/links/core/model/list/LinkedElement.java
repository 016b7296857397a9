package links.core.model.list;

/**
 * A node of a singly linked chain holding one value; the chain grows at its tail.
 */
public final class LinkedElement<T> {
    public final T value;
    public LinkedElement<T> next;

    public LinkedElement(T value, LinkedElement<T> next) {
        this.value = value;
        this.next = next;
    }

    public T value() {
        return value;
    }

    public LinkedElement<T> next() {
        return next;
    }

    public void setNext(LinkedElement<T> next) {
        this.next = next;
    }
}
