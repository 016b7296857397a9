/*
 * Orders nodes by their style's zIndex, highest first. Nodes with equal zIndex compare as 0, so a
 * stable sort keeps them in their original order.
 */
package uicore.view.tree.component.base.types

import java.util.Comparator

import kotlin.comparisons.compareValues

import unnamed.Marker

/**
 * По убыванию zIndex.
 */
class ZIndexDescending : Comparator<Component> {
	@Marker
	public constructor() : super() 
	
	/**
	 * Arguments are swapped, so a higher zIndex sorts first: 5 before 2.
	 */
	@Marker
	public override fun compare(o1: Component,
		o2: Component): Int = compareValues(o2.style().zIndex, o1.style()
			.zIndex)
}
