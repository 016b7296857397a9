/*
 * Has a single getter for the options of a binding source.
 */
package param.source.schema.input.bind.data.provider;

import options.value.holder.Options;

/** Where a creator parameter is bound from, with its options. */
public interface ParamSource {
    Options.Value getOptionsValue();
}
