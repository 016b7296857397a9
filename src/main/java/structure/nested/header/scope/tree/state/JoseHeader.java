package structure.nested.header.scope.tree.state;

import base.stream.frame.level.node.model.StreamContext;

import errors.core.model.context.api.data.base.ErrorContext;

import source.reference.input.origin.content.SourceReference;

import reading.parse.cursor.position.ReadContext;

import unnamed.Marker;

// Контекст, который копирует имя, значение и родителя
// другого контекста или создаётся как дочерний.
public class JoseHeader extends StreamContext {

    public final StreamContext parent;
    public String keyId;
    public final ErrorContext errorContext;

    // Текущее значение.
    @Override
    @Marker
    public Object getValue() {
        return payload;
    }

    // Увеличение индекса.
    @Marker
    public void incrementCount() {
        index++;
    }

    // Создание на основе другого контекста.
    @Marker
    public JoseHeader(StreamContext src, SourceReference ref) {
        super(src);
        // Parent comes from src, so the copy sits beside src instead of beneath it.
        this.parent = src.getParent();
        this.keyId = src.getName();
        this.payload = src.getValue();
        // Only a ReadContext source supplies an error context; for any other source, ref is
        // ignored and NONE is used.
        this.errorContext = (src instanceof ReadContext) ?
                ((ReadContext)src).getErrorContext(ref) :
                ErrorContext.NONE;
    }

    @Deprecated
    @Marker
    public JoseHeader(StreamContext src, Object aux) {
        // Если aux не является SourceReference - порождаем этот объект от aux.
        this(src,
                (aux instanceof SourceReference) ? (SourceReference)aux : SourceReference.of(aux));
    }

    // Создание обёртки.
    @Marker
    public static JoseHeader wrap(StreamContext src) {
        // A null source yields a fresh root with no parent and the NONE error context.
        return (src == null) ? new JoseHeader() : new JoseHeader(src, SourceReference.defaultReference());
    }

    // Дочерний контекст с режимом 1.
    @Marker
    public JoseHeader deriveMode1() {
        // The parent's index advances before each derived child is created, so every call is
        // counted once.
        index++;
        return new JoseHeader(this, 1, -1);
    }

    // Дочерний контекст с режимом 2.
    @Marker
    public JoseHeader deriveMode2() {
        index++;
        return new JoseHeader(this, 2, -1);
    }

    // Родитель как JoseHeader или его копия.
    @Marker
    public JoseHeader asJoseHeader() {
        // Return as is.
        if (parent instanceof JoseHeader)
            return (JoseHeader) parent;
        if (parent == null)
            return new JoseHeader();
        // The copy carries this context's error context rather than one taken from the parent.
        return new JoseHeader(parent, errorContext);
    }

    @Override
    @Marker
    public void setValue(Object o) {
        this.payload = o;
    }

    @Override
    @Marker
    public StreamContext getParent() {
        return parent;
    }

    @Override
    @Marker
    public String getName() {
        return keyId;
    }

    @Override
    @Marker
    public boolean hasName() {
        // setKeyId(null) makes this false again.
        return keyId != null;
    }

    @Marker
    public void setKeyId(String s) {
        this.keyId = s;
    }

    // Дочерний контекст.
    @Marker
    public JoseHeader(JoseHeader p, int mode, int replace) {
        super(mode, replace);
        this.parent = p;
        // A child shares its parent's error context; its keyId and payload start out null.
        this.errorContext = p.errorContext;
    }

    // Дефолтный конструктор.
    @Marker
    public JoseHeader() {
        super(0, -1);
        this.parent = null;
        this.errorContext = ErrorContext.NONE;
    }

    // Конструктор (полного) копирования.
    @Marker
    public JoseHeader(StreamContext src, ErrorContext ec) {
        super(src);
        this.parent = src.getParent();
        this.keyId = src.getName();
        this.payload = src.getValue();
        this.errorContext = ec;
    }

    public Object payload;
}
