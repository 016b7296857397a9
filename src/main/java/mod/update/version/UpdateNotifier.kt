/*
 * Hooks a check onto the end of every client tick. The check reads the fetcher's current versions
 * future without blocking. A finished future is handled once, then remembered by identity, so only
 * a new fetch is looked at again.
 */
package mod.update.version

import client.update.model.VersionInfo
import core.api.access.minecraft.wrapper.bridge.instance.ClientAccess
import features.settings.about.AboutModule
import mod.client.util.game.chat.showMessage
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import norteDex.sLAdkIyp3rs1K0ViysoK.sLADkIypERS1kOv1YSOK.slADKiyp3rSik0vIYSok.sLADkIYPERSiK0VIYS0K.SlaDKiYpErsIk0Viys0K.BackgroundExecutors
import java.util.concurrent.CompletableFuture

/**
 * The mod's release list, fetched at start and every 3 minutes. After each fetch the player is told in chat,
 * once a release, of a newest release that isn't the running version, while the about page's toggle is on.
 */
object UpdateNotifier {
    val fetcher = VersionFetcher()
    /**
     * This is the future last handled; comparing by identity keeps one fetch from being handled on
     * every tick.
     */
    private var checked: CompletableFuture<*>? = null
    /**
     * This is the release already announced, so a later fetch of the same list stays silent.
     */
    private var told: String? = null

    fun start() = ClientTickEvents.END_CLIENT_TICK.register { check(fetcher.versions) }

    private fun check(versions: CompletableFuture<List<VersionInfo>>) {
        // A future that is not finished, or a player who is not in game, returns before the future
        // is marked, so the check is retried on the next tick.
        if (versions === checked || !versions.isDone || !ClientAccess.isInGame()) return
        checked = versions
        // An empty list marks the future as handled without a message. The first entry is taken as
        // the newest.
        val latest = versions.join().firstOrNull()?.name ?: return
        if (AboutModule.isActive() && AboutModule.updateNotify && latest != BackgroundExecutors.Metadata.version && latest != told) {
            told = latest
            showMessage("Доступно обновление мода: $latest")
        }
    }
}
