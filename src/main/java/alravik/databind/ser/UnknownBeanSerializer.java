/*
 * Serializes beans that have no discovered properties. When the context enables
 * FAIL_ON_EMPTY_BEANS, both the plain and the typed write paths report an error through the
 * context before handing off to the base class. Otherwise they defer directly to the base class.
 * The error message names the bean's runtime class, and adds a reflection hint when that class is
 * detected as coming from a native image.
 */
package alravik.databind.ser;

import nativeimage.support.runtime.detect.reflect.util.NativeImageDetector;

import beanser.std.base.BaseBeanSerializer;

import generators.core.json.write.spec.ConstructionSpec;

import typeser.databind.json.type.TypeSerializer;

import serctx.databind.provider.context.SerializerContext;

import com.fasterxml.jackson.databind.SerializationFeature;

public class UnknownBeanSerializer extends BaseBeanSerializer {
    public UnknownBeanSerializer() { this(Object.class); }
    public UnknownBeanSerializer(Class<?> type) { super(type); }
    @Override
    public void writeWithType(Object bean, ConstructionSpec gen, SerializerContext ctxt, TypeSerializer typeSer) {
        // The feature is checked first, so the error is reported before the base class writes
        // anything for this bean.
        if (ctxt.isEnabled(SerializationFeature.FAIL_ON_EMPTY_BEANS)) {
            throwNoSerializerFound(ctxt, bean);
        }
        super.writeWithType(bean, gen, ctxt, typeSer);
    }

    @Override
    public void writeValue(Object bean, ConstructionSpec gen, SerializerContext ctxt) {
        // This is the same guard as the typed path, so both entry points behave alike for empty
        // beans.
        if (ctxt.isEnabled(SerializationFeature.FAIL_ON_EMPTY_BEANS)) {
            throwNoSerializerFound(ctxt, bean);
        }
        super.writeValue(bean, gen, ctxt);
    }


    /**
     * The bean must be non-null, because getClass is called on it. The message uses the runtime
     * class, not handledType(), so a subclass is named as itself.
     */
    public void throwNoSerializerFound(SerializerContext ctxt, Object bean) {
        Class<?> cls = bean.getClass();
        // Only classes flagged by the detector get the extra sentence about configuring
        // reflection.
        if (NativeImageDetector.isNativeImageClass(cls)) {
            ctxt.reportError(handledType(), String.format("No serializer found for class %s and no properties discovered to " +
                    "create BeanSerializer (to avoid exception, disable " +
                    "SerializationFeature.FAIL_ON_EMPTY_BEANS). This appears to be a native image, in which " +
                    "case you may need to configure reflection for the class that is to be serialized", cls.getName()));
        } else {
            ctxt.reportError(handledType(), String.format("No serializer found for class %s and no properties discovered to " +
                    "create BeanSerializer (to avoid exception, disable " +
                    "SerializationFeature.FAIL_ON_EMPTY_BEANS)", cls.getName()));
        }
    }
}
