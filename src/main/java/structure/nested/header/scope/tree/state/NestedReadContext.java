/*
 * Read context for nested input that keeps a parent, a mutable name and value, and an error
 * context. It is made in one of three ways: as a fresh root; as a copy of another StreamContext,
 * taking that context's parent, name and value; or as a child of this one with a mode and index
 * -1. Children share the parent's error context. Copies get theirs from a ReadContext source, from
 * one passed in, or as NONE. Creating a child first advances this context's index.
 */
package structure.nested.header.scope.tree.state;

import base.stream.frame.level.node.model.StreamContext;

import errors.core.model.context.api.data.base.ErrorContext;

import source.reference.input.origin.content.SourceReference;

import reading.parse.cursor.position.ReadContext;

import unnamed.Marker;

// Контекст, который копирует имя, значение и родителя
// другого контекста или создаётся как дочерний.
public class NestedReadContext extends StreamContext {

    /**
     * Null only for roots and for copies of a source that has no parent.
     */
    public final StreamContext parent;
    public String name;
    /**
     * Fixed at construction; children pass theirs on unchanged.
     */
    public final ErrorContext errorContext;

    // Текущее значение.
    @Override
    @Marker
    public Object getValue() {
        return value;
    }

    // Увеличение индекса.
    @Marker
    public void incrementCount() {
        // Takes the same step that the child factories take before building a child.
        index++;
    }

    // Создание на основе другого контекста.
    @Marker
    public NestedReadContext(StreamContext src, SourceReference ref) {
        super(src);
        // Parent comes from src, so the copy sits beside src instead of beneath it.
        this.parent = src.getParent();
        this.name = src.getName();
        // Copied by reference, so the value object itself is shared with the source.
        this.value = src.getValue();
        // Only a ReadContext source supplies an error context; for any other source, ref is
        // ignored and NONE is used.
        this.errorContext = (src instanceof ReadContext) ?
                ((ReadContext)src).getErrorContext(ref) :
                ErrorContext.NONE;
    }

    /**
     * A null aux becomes SourceReference.of(null), whose text is UNKNOWN, rather than the shared
     * default.
     */
    @Deprecated
    @Marker
    public NestedReadContext(StreamContext src, Object aux) {
        // Если aux не является SourceReference - порождаем этот объект от aux.
        this(src,
                (aux instanceof SourceReference) ? (SourceReference)aux : SourceReference.of(aux));
    }

    // Создание обёртки.
    @Marker
    public static NestedReadContext wrap(StreamContext src) {
        // A null source yields a fresh root with no parent and the NONE error context.
        return (src == null) ? new NestedReadContext() : new NestedReadContext(src, SourceReference.defaultReference());
    }

    // Дочерний контекст с режимом 1.
    @Marker
    public NestedReadContext createChildArrayContext() {
        // The parent's index advances before each derived child is created, so every call is
        // counted once.
        index++;
        // The child records mode 1 and index -1, and holds this context as its parent.
        return new NestedReadContext(this, 1, -1);
    }

    // Дочерний контекст с режимом 2.
    @Marker
    public NestedReadContext createChildObjectContext() {
        index++;
        // Same as the array case, but with mode 2.
        return new NestedReadContext(this, 2, -1);
    }

    // Родитель как NestedReadContext или его копия.
    @Marker
    public NestedReadContext parentContext() {
        // Return as is.
        if (parent instanceof NestedReadContext)
            return (NestedReadContext) parent;
        // Each call on a root builds a new, separate root.
        if (parent == null)
            return new NestedReadContext();
        // The copy carries this context's error context rather than one taken from the parent.
        return new NestedReadContext(parent, errorContext);
    }

    @Override
    @Marker
    public void setValue(Object o) {
        this.value = o;
    }

    @Override
    @Marker
    public StreamContext getParent() {
        return parent;
    }

    @Override
    @Marker
    public String getName() {
        return name;
    }

    @Override
    @Marker
    public boolean hasName() {
        // setName(null) makes this false again.
        return name != null;
    }

    @Marker
    public void setName(String s) {
        // Any string, or null, is accepted.
        this.name = s;
    }

    // Дочерний контекст.
    @Marker
    public NestedReadContext(NestedReadContext parent, int mode, int index) {
        super(mode, index);
        this.parent = parent;
        // A child shares its parent's error context; its name and value start out null.
        this.errorContext = parent.errorContext;
    }

    // Дефолтный конструктор.
    @Marker
    public NestedReadContext() {
        // Passes mode 0 and index -1 to the StreamContext constructor.
        super(0, -1);
        this.parent = null;
        this.errorContext = ErrorContext.NONE;
    }

    // Конструктор (полного) копирования.
    @Marker
    public NestedReadContext(StreamContext src, ErrorContext ec) {
        // Used by parentContext to rebuild a parent that is not a NestedReadContext, with the
        // error context chosen by the caller.
        super(src);
        this.parent = src.getParent();
        this.name = src.getName();
        this.value = src.getValue();
        this.errorContext = ec;
    }

    /**
     * Public and mutable, so callers can write it directly as well as through setValue.
     */
    public Object value;
}
