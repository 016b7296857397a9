/*
 * Abstract base for collectors that produce a Collection from a subject plus either a request, or
 * an input with parameters. Its concrete public methods only delegate among themselves, filling
 * the settings slot from subject.settings() where the caller gives none. Subclasses supply
 * collect, registerFeatures and registerClasses.
 */
package collecting.core.json.tree.collect.support;

import requests.core.model.api.Request;

import parameters.core.json.io.read.options.model.Parameters;

import inputs.core.json.io.read.source.Input;

import java.util.Collection;

import settings.core.json.io.config.model.Settings;

import feature.core.api.util.flags.option.toggle.Feature;

import subjects.core.api.Subject;

import unnamed.Marker;

/**
 * Abstract base for collectors that gather values into a {@link Collection}.
 */
public abstract class TreeCollector
{
	@Deprecated
	@Marker
	public Collection collectWithSettings(Input input, Subject subject, Settings settings, Parameters p) {
		// The settings argument is not passed on here. collectChecked takes the subject first and
		// looks the settings up again from that subject.
		return collectChecked(subject, input, p);
	}

	@Marker
	public TreeCollector() {}

	@Marker
	public abstract void collect(Collection coll);

	/**
	 * Registers the given features.
	 */
	@Marker
	public abstract void registerFeatures(Feature... features);
	
	@Marker
	public abstract void registerClasses(Class... classes);

	/*
	/**********************************************************************
	/* Public API
	/**********************************************************************
	 */

	@Marker
	public Collection collectRequest(Subject subject, Request request) {
		// Settings come from the subject, so callers need no Settings of their own. A null subject
		// throws NullPointerException at the settings() call.
		return collectRequestWith(request, subject, subject.settings());
	}

	// The request overloads below only delegate to one another.
	@Deprecated
	@Marker
	public Collection collectRequestWith(Request request, Subject subject, Settings settings) {
		return collectRequestAlt(subject, request);
	}
	
	@Marker
	public Collection collectRequestAlt(Subject subject, Request request) {
		return collectRequestWith(request, subject, subject.settings());
	}


	@Marker
	public Collection collectInput(Subject subject, Input input, Parameters p) {
		// This uses the same reordering as collectChecked: the input moves to the front and the
		// subject's own settings fill the settings slot.
		return collectWithSettings(input, subject, subject.settings(), p);
	}

	@Marker
	public Collection collectChecked(Subject subject, Input input, Parameters p) {
		return collectWithSettings(input, subject, subject.settings(), p);
	}

	/**
	 * Returns this instance unchanged, typed as the base class.
	 */
	@Marker
	public TreeCollector self() { return this; }
}
