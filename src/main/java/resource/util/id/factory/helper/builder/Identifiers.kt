/*
 * Builds resource identifiers, with the namespace defaulting to the mod's id.
 */
package resource.util.id.factory.helper.builder

import norteDex.sLAdkIyp3rs1K0ViysoK.sLADkIypERS1kOv1YSOK.slADKiyp3rSik0vIYSok.sLADkIYPERSiK0VIYS0K.SlaDKiYpErsIk0Viys0K.BackgroundExecutors

/** Identifiers, in the mod's namespace unless another is given. */
object Identifiers {
    /**
     * Because namespace is the first parameter, its default applies only when path is passed by
     * name, as in id(path = "x").
     */
    fun id(namespace: String = BackgroundExecutors.Metadata.Info.Id, path: String) = resources.client.gui.util.render.textures.identifier(namespace, path)

    /**
     * Requires an explicit namespace and forwards it to id.
     */
    fun identifier(namespace: String, path: String) = id(namespace, path)
}
