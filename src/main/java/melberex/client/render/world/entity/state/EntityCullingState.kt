/*
 * Defines an open cancellable event carrying an entity and a frustum, both overridable in
 * subclasses.
 */
package melberex.client.render.world.entity.state

import cancellable.core.model.base.types.common.event.CancellableEvent
import net.minecraft.class_1297
import net.minecraft.class_4604

open class EntityCullingState(open val entity: class_1297, open val frustum: class_4604) : CancellableEvent()
