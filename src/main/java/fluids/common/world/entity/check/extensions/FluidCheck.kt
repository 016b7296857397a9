/*
 * Checks whether either of two class_3486 keys maps to a value above zero in the entity's
 * field_5964 lookup.
 */
package fluids.common.world.entity.check.extensions

import net.minecraft.class_1297
import net.minecraft.class_3486
import unnamed.Marker

@Marker
inline fun class_1297.isInWaterOrLava() = field_5964.getDouble(class_3486.field_15517) > 0 || field_5964.getDouble(class_3486.field_15518) > 0
