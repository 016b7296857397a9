/*
 * A fluent contract for configuring a class: set its type, inclusion mode and injection options,
 * then configure or create slots found by a locator and access target. Setters return the raw
 * ClassConfigurer rather than T, so chained calls lose the self type.
 */
package configure.api.classes;

import targets.access.model.core.api.types.base.AccessTarget;

import slotconfig.api.model.configurers.ClassSlotConfigurer;

import inclusion.meta.annotation.types.info.TypeInclusion;

import java.util.Collection;

import slotlocation.api.model.locators.SlotLocator;

import injection.api.model.pre.spec.PreInjector;

import classlookup.api.model.slots.locators.spec.ClassSlotLocator;

import classslots.api.model.base.slots.spec.ClassSlot;

import unnamed.Marker;

public interface ClassConfigurer<T extends ClassConfigurer<T>> {

	@Marker ClassConfigurer setType(Class _class);

	/**
	 * An alias that returns exactly what setType returns.
	 */
	@Marker default ClassConfigurer type(Class _class) {
		return setType(_class);
	}

	@Marker ClassConfigurer include(TypeInclusion.Id includeAs, PreInjector preinjector);

	@Marker Class getType();

	@Marker ClassConfigurer includeAs(TypeInclusion.As includeAs);

	@Marker ClassConfigurer includeInParentInjection(boolean includeInParentInjection);

	@Marker ClassSlotConfigurer configureSlot(ClassSlotLocator locator, AccessTarget access, Collection values);

	@Marker ClassConfigurer inject(String inject);
	
	/**
	 * Unlike configureSlot, this takes a general SlotLocator and returns the slot itself, not a
	 * configurer for it.
	 */
	@Marker ClassSlot createSlot(SlotLocator locator, AccessTarget access, Collection values);

}
