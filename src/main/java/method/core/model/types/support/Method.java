/*
 * Wraps an Executable. getParameter builds a new Parameter on each call, and an index outside 0 to
 * getParamCount() − 1 throws ArrayIndexOutOfBoundsException. toString shows the executable's own
 * text.
 */
package method.core.model.types.support;

import java.lang.reflect.Executable;
import parameter.core.model.types.Parameter;

/**
 * A reflected method or constructor with its parameters.
 */
public final class Method {
    public final Executable executable;

    public Method(Executable executable) {
        this.executable = executable;
    }

    public int getParamCount() {
        return executable.getParameterCount();
    }

    public Parameter getParameter(int index) {
        return new Parameter(executable.getParameters()[index]);
    }

    @Override
    public String toString() {
        return executable.toString();
    }
}
