package resourceids.client.resource.assets.identifier.paths

import resource.util.id.factory.helper.builder.Identifiers

/** The id of one of the mod's textures, by its path under textures/. */
fun textureId(path: String) = Identifiers.id(path = "textures/$path.png")
