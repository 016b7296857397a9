/*
 * Enum of social links; each entry derives an icon path from its name and opens its address
 * through openUrl.
 */
package social.network.api.core.model.link.types

import base.common.tools.system.link.openUrl
import resource.util.id.factory.helper.builder.Identifiers

/** The server's social networks, each shown as an icon that opens its link. */
enum class Module(val title: String, val url: String) {
    TELEGRAM("Telegram", "https://t.me/lorrinia"),
    VK("ВКонтакте", "https://vk.com/lorrinia"),
    DISCORD("Discord", "https://discord.gg/lorrinia");

    /**
     * The path is built from the lowercased entry name, so an entry FOO would use
     * textures/gui/social/foo.png.
     */
    val icon = Identifiers.id(path = "textures/gui/social/${name.lowercase()}.png")

    fun title() = title

    fun openModule() = openUrl(url)

    companion object {
        fun all() = entries
    }
}
