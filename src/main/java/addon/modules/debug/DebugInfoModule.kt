/*
 * A singleton text element, enabled when first created, whose style hook rebuilds its text in
 * preTransform from the client's frame, ping and tick values plus the handshake token and server
 * and the tracked location and event.
 */
package addon.modules.debug

import hud.elements.text.TextElement

import app.client.features.overlay.info.tps.TpsTracker as TickRateTracker

import mod.client.render.node.style.style

import core.api.access.minecraft.wrapper.bridge.instance.ClientAccess

import mod.client.handshake.HandshakeClient

import state.tracker.location.ServerState

/**
 * Debug info module
 *
 */
object DebugInfoModule : TextElement() {
    init {
        setEnabled(true)
        style(this) {
            preTransform {
                // Generate debug information
                val client = ClientAccess.Companion.getClient()
                // trimIndent strips the shared indent, and the blank line survives to split the
                // two groups. In the Ping chain any null step yields "N/A".
                setText("""
                    FPS: ${client.method_47599()}
                    Ping: ${client.method_1562()?.method_2871(client.field_1724?.method_5667())?.method_2959() ?: "N/A"}
                    TPS: ${TickRateTracker.getTps()}
                    
                    Token: ${HandshakeClient.Companion.getToken()}
                    Server: ${HandshakeClient.Companion.getServer()}
                    Location: ${ServerState.Companion.getLocation()}
                    Event: ${ServerState.Companion.getEvent()}
                """.trimIndent())
            }
        }
    }
}
