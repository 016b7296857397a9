/*
 * Cancellable event describing a block change in a chunk: position, previous state (nullable), new
 * state, and whether the change is a move.
 */
package lorrinia.core.event.world.block.change

import cancellable.core.model.base.types.common.event.CancellableEvent

import net.minecraft.class_2338
import net.minecraft.class_2680
import net.minecraft.class_2818

import unnamed.Marker

open class BlockChangeEvent @Marker constructor(
  open val chunk: class_2818,
  open val blockPos: class_2338,
  open val oldState: class_2680?,
  open val newState: class_2680,
  open val isMoved: Boolean
) : CancellableEvent() {
  
}
