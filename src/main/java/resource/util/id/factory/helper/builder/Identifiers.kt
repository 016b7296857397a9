package resource.util.id.factory.helper.builder

import net.minecraft.class_2960
import norteDex.sLAdkIyp3rs1K0ViysoK.sLADkIypERS1kOv1YSOK.slADKiyp3rSik0vIYSok.sLADkIYPERSiK0VIYS0K.SlaDKiYpErsIk0Viys0K.BackgroundExecutors

/** Identifiers, in the mod's namespace unless another is given. */
object Identifiers {
    fun id(namespace: String = BackgroundExecutors.Metadata.Info.Id, path: String): class_2960 = class_2960.method_60655(namespace, path)

    fun identifier(namespace: String, path: String) = id(namespace, path)
}
