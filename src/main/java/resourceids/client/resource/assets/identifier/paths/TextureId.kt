package resourceids.client.resource.assets.identifier.paths

import resources.client.gui.util.render.textures.texture

/** The id of one of the mod's textures, by its path under textures/. */
fun textureId(path: String) = texture(name = path)
