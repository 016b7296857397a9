/*
 * Handler wrapper that first runs output through a Converter, then through outer either asks for a
 * default when the converted value is null or transforms it. accept stores a changed result, while
 * process returns outer.merge of a changed non-null result, or output itself otherwise. The store
 * and merge overrides drop null values, and withDelegate builds a new wrapper around the given
 * handler with the same converter.
 */
package lib.binding.merge;

import lib.binding.introspect.member.access.core.Converter;

import java.io.IOException;

import lib.binding.read.property.base.Handler;

import instancecontext.api.core.reflect.context.Context;

import lib.binding.stream.source.api.core.Provider;

import unnamed.Marker;

public class ConvertingDelegate extends Handler.Delegating {
	public static final long serialVersionUID = 1L;

	public final Converter converter;

	@Marker
	public ConvertingDelegate(ConvertingDelegate other, Handler delegate) {
		super(delegate);
		// Only the converter is copied; the handler comes from the new delegate.
		converter = other.converter;
	}

	@Marker
	public ConvertingDelegate(Handler delegate, Converter converter) {
		super(delegate);
		this.converter = converter;
	}

	@Marker
	@Override
	public void accept(Context context, Provider provider, Object output) throws IOException {
		// Update the current value when there is one, otherwise read a fresh one
		Object current = converter.convert(output);
		Object result = current == null ? outer.getDefault(context, provider) : outer.transform(context, provider, current);
		// Identity check: a transform returning the same instance skips the store, and so does a
		// null default when current is also null.
		if (result != current) {
			outer.store(output, result);
		}
	}

	@Marker
	@Override
	public Object process(Context context, Provider provider, Object output) throws IOException {
		Object current = converter.convert(output);
		Object result = current == null ? outer.getDefault(context, provider) : outer.transform(context, provider, current);
		// Example: if current is null and getDefault returns null, output comes back unchanged
		// without a merge.
		return result != current && result != null ? outer.merge(output, result) : output;
	}

	@Marker
	@Override
	public void store(Object output, Object stored) throws IOException {
		if (stored != null) {
			outer.store(output, stored);
		}
	}

	@Marker
	@Override
	public Object merge(Object output, Object stored) throws IOException {
		return stored != null ? outer.merge(output, stored) : output;
	}

	@Marker
	@Override
	public Handler withDelegate(Handler delegate) {
		return new ConvertingDelegate(delegate, converter);
	}

	@Marker
	public static ConvertingDelegate of(Handler delegate, Converter converter) {
		return new ConvertingDelegate(delegate, converter);
	}

}
