/*
 * Makes one system-property check when the class loads, plus a per-class test of declared members.
 */
package nativeimage.support.runtime.detect.reflect.util;

/** Tells whether a class runs in a native image without reflection data for its members. */
public final class NativeImageDetector {
    /** Set by the native-image builder in the images it makes. */
    public static final boolean IN_NATIVE_IMAGE = System.getProperty("org.graalvm.nativeimage.imagecode") != null;

    public static boolean isNativeImageClass(Class<?> cls) {
        // Outside an image this is always false. Inside one, a class counts only when reflection
        // sees neither fields nor methods on it.
        return IN_NATIVE_IMAGE && cls.getDeclaredFields().length == 0 && cls.getDeclaredMethods().length == 0;
    }
}
