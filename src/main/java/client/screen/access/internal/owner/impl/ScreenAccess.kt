/*
 * Exposes a screen as a ScreenOwner that carries its own ScreenState.
 */
package client.screen.access.internal.owner.impl

import client.screen.api.owner.contract.base.types.ScreenOwner
import client.screen.state.internal.holder.cache.data.ScreenState
import net.minecraft.class_437

internal class ScreenAccess(
    val screen: class_437
) : ScreenOwner {

    /**
     * Built from the screen on first access; later reads return the same instance.
     */
    val state: ScreenState by lazy { ScreenState(screen) }

}
