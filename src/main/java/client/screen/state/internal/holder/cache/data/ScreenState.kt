package client.screen.state.internal.holder.cache.data

import net.minecraft.class_437

/** What the mod keeps about one screen. */
class ScreenState(val screen: class_437)
