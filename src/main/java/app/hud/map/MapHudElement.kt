/*
 * Draws a 128x128 map texture as a HUD element. It shows when the player is in a dungeon and a map
 * position has arrived, and otherwise shows a placeholder label only while the HUD editor is open.
 * MapPositionPacket data and the player's yaw, read each frame, feed a shared DungeonMapState. Its
 * changed flag decides when an animation offsets and rotates the texture while anchoring is on.
 * Three settings control the outline, anchoring and texture scale, and the outline toggle adds or
 * removes a container child.
 */
package app.hud.map

import core.api.access.minecraft.wrapper.bridge.instance.ClientAccess
import settings.api.providers.SettingsProvider
import config.option.setting.value.types.toggle.bool.BooleanSettingDelegate as BooleanSetting
import app.settings.menu.SettingsMenu as SettingsBuilder
import app.feature.settings.number.doubleSetting
import state.tracker.location.ServerState.Companion as GameState
import hud.ui.base.HudElement
import ui.math.vec as scaleOf
import ui.math.vec
import app.math.Vec3
import client.network.payload.ClientNetworking
import app.network.packet.MapPositionPacket
import client.animation.dsl.animate
import timing.ui.units.duration as ticks
import ui.theme.Colors
import client.events.widgets.editor.handler.HudEditor
import app.ui.layout.layoutOptions
import themes.ui.style.color.scheme.accent.current.Theme
import app.ui.tree.addChild
import app.ui.tree.removeChild
import evratro.layout.decor.effects.container.ContainerWidget
import mod.client.render.node.widget.text
import app.ui.widget.texture.texture
import resource.util.id.factory.helper.builder.Identifiers
import net.minecraft.class_332

object MapHudElement : HudElement(), SettingsProvider {

    /**
     * Not part of the widget tree until setOutlined adds it.
     */
    private val outline = ContainerWidget<MapHudElement>(Theme.accent(), alpha = 1.0)

    private val mapTexture = attach(texture {
        position = vec(z = -2.0)
        size = vec(128.0, 128.0)
        textureSize = vec(128.0, 128.0)
        color = Colors.white()
        texture = Identifiers.identifier("minecraft", "map/10000000")
    })

    private val placeholder = attach(text("Карта") {
        color = Colors.white()
        scale = scaleOf(2.0, 2.0, 2.0)
        visible = false
    })

    private val outlineEnabled: Boolean by BooleanSetting(true).onChange(listener = ::setOutlined)

    private val anchoring: Boolean by BooleanSetting(false)

    /**
     * Each change rescales the texture uniformly, so a zoom of 2.0 sets scale (2, 2, 2) while the
     * element's own size stays 128x128.
     */
    private val zoom: Double by doubleSetting(1.0, 1.0..3.1, 0.25, 2).onChange {
        mapTexture.scale = scaleOf(it, it, it)
    }

    /**
     * Shared by the packet handler and render; a position with x below 0 makes render treat the
     * map as unavailable.
     */
    private val mapState: DungeonMapState = DungeonMapState(0.0, vec())

    init {
        position = vec(z = 4.0)
        size = vec(128.0, 128.0)
        layout = layoutOptions()
        // The handler only stores the position, and render picks it up later through
        // consumeChanged.
        ClientNetworking.client.handle<MapPositionPacket> {
            mapState.updatePosition(it.x, it.y)
        }
    }

    override fun SettingsBuilder.provideSetting() {
        option("Обводка карты", "Отображение обводки виджета карты", ::outlineEnabled)
        option("Якорь", "Карта следует за игроком", ::anchoring)
        option("Приближение", "Зум центра карты", ::zoom)
    }

    override fun render(ctx: class_332, delta: Float) {
        if (!isEnabled()) {
            return
        }

        // All three checks must pass to draw the map; otherwise render returns early unless the
        // HUD editor is open, so nothing is drawn outside editing.
        if (dungeonMapTexture() != null && GameState.location().isDungeon() && mapState.position.x >= 0.0) {
            placeholder.visible = false
            if (dungeonMapTexture().field_34044) {
                dungeonMapTexture().method_1776()
            }
        } else {
            if (!HudEditor.isOpen()) {
                return
            }
            placeholder.visible = true
        }

        if (anchoring) {
            // The !! throws if no player is present while anchoring is on.
            mapState.updateYaw(ClientAccess.player()!!.method_36454().toDouble())
            // Starts the animation only on frames where yaw or position differs from the last
            // stored value, so unchanged frames don't restart it.
            if (mapState.consumeChanged()) {
                animate("anchoring", ticks(1)) {
                    mapTexture.offset = mapState.position
                    mapTexture.rotation = vec(z = mapState.yaw)
                }
            }
        } else {
            // Turning anchoring off snaps the texture back at once, without animation.
            mapTexture.offset = Vec3.ZERO
            mapTexture.rotation = Vec3.ZERO
        }

        super.render(ctx, delta)
    }

    private fun dungeonMapTexture() = ClientAccess.client().method_61963().field_53646.get(10_000_000)

    /**
     * Holds the rotation and offset applied to the texture, with a dirty flag set by either update
     * and cleared by consumeChanged.
     */
    data class DungeonMapState(var yaw: Double, var position: Vec3) {
        var changed = false

        fun updateYaw(yaw: Double) {
            // player yaw in degrees turned into an inverted rotation in radians
            val translatedYaw: Double = (yaw - 180) / -57.29577951308232

            // Exact comparison: a yaw of 0 gives (0 - 180) / -57.2958 ≈ 3.1416, and a yaw of 180
            // gives 0.
            if (translatedYaw != this.yaw) {
                this.yaw = translatedYaw
                changed = true
            }
        }

        fun updatePosition(x: Int, y: Int) {
            // Negates the coordinates and adds 64, half the texture size, so packet (10, 20)
            // becomes offset (54, 44).
            val position: Vec3 = vec(-x.toDouble() + 64, -y.toDouble() + 64)

            if (position != this.position) {
                this.position = position
                changed = true
            }
        }

        // Reads and clears the flag in one call, so each change triggers at most one animation.
        fun consumeChanged(): Boolean {
            val wasChanged = changed

            changed = false
            return wasChanged
        }

        // The changed flag is left out of the text.
        override fun toString(): String {
            return "DungeonMapState(yaw=$yaw, position=$position)"
        }
    }

    /**
     * Runs when the outline toggle changes.
     */
    private fun setOutlined(value: Boolean) {
        if (value) {
            addChild(outline)
        } else {
            removeChild(outline)
        }
    }
}
