/*
 * Registers a value built from an identifier under that identifier in class_7923.field_41172 and
 * returns its class_6880 entry; drownedSound runs this once, when the ModSounds object is first
 * loaded.
 */
package audio.registry.sounds

import resource.util.id.factory.helper.builder.Identifiers

import net.minecraft.class_2378
import net.minecraft.class_3414
import net.minecraft.class_6880
import net.minecraft.class_7923

import unnamed.Marker

object ModSounds {

  val drownedSound =
    register(
      "drowned"
    )

  @Marker
  fun register(path: String): class_6880<class_3414> {
    val registered =
      class_2378.method_10230(
        class_7923.field_41172,
        Identifiers.id(path = path),
        class_3414.method_47908(Identifiers.id(path = path))
      )
    return class_7923.field_41172.method_47983(registered)
  }
}
