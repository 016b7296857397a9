/*
 * Draws a health bar with an optional numeric label over each player's nameplate while the enabled
 * setting is on. The listener registered in registerListeners positions and scales the matrix
 * stack at the nameplate and hands the player's values to drawHealthBar, which emits two quads and
 * the text into the shared vertex consumers. Three settings fields, offered in provideSetting,
 * feed both steps.
 */
package visual.feature.impl.player.render.overlay.healthbar

import render.client.gui.draw.shape.quad.QuadRenderer
import ui.theme.ColorDefaults
import app.feature.Feature
import mod.event.render.PlayerNameplateRenderEvent
import events.core.bus.dispatch.system.impl.registry.EventBus
import app.settings.menu.SettingsMenu
import config.option.setting.value.types.toggle.bool.BooleanSettingDelegate
import slider.setting.impl.number.value.range.factory.slider
import mathutil.matrix.transform.render.stack.helpers.modelMatrix as positionMatrix
import core.api.access.minecraft.wrapper.bridge.instance.MinecraftHolder
import layers.client.render.layer.RenderLayers

import com.mojang.blaze3d.systems.RenderSystem

import net.minecraft.class_327
import net.minecraft.class_4587
import net.minecraft.class_4597

object HealthBar : Feature("Полоса здоровья", "health-bar") {
    private val emptyColor = ColorDefaults.colors.empty
    private val fullColor = ColorDefaults.colors.full
    private val enabled by BooleanSettingDelegate(false)
    /**
     * Values run 0 to 3.1 in steps of 0.2 and are multiplied by 16 in the listener's lift.
     */
    private val offset by slider(range = 0f..3.1f, step = 0.2f)
    private val showHealth by BooleanSettingDelegate(true)

    private const val SCALE = 1.5
    private const val BAR_HEIGHT = 14.0
    private const val BAR_WIDTH = 62.0
    private const val BASE_OFFSET = 1.35

    override fun registerListeners() {
        EventBus.on<PlayerNameplateRenderEvent> {
            if (!enabled) return@on
            // This call is matched by method_22909 on every exit path: the early return when
            // player() is null, and the end of the handler.
            matrices.method_22903()
            matrices.method_46416(0f,0.025f,0f)
            state.field_53338?.let { pos ->
                val player = player() ?: run {
                    matrices.method_22909()
                    return@on
                }
                matrices.method_22904(pos.field_1352, pos.field_1351 + 0.5, pos.field_1350)
                // Lift in world units is (1.35 + 16 * offset) * 0.025, so offset 0 gives 0.03375
                // and offset 3.0 gives 1.23375.
                matrices.method_22904(0.0, (BASE_OFFSET + 16 * offset) * 0.025f, 0.0)
                // face the bar towards the camera
                matrices.method_22907(dispatcher.method_24197())
                matrices.method_22905(0.025f,-0.025f,0.025f)
                drawHealthBar(matrices, vertexConsumers, player.method_5715(), player.method_6032().toDouble(), player.method_6063().toDouble())
            }
            matrices.method_22909()
        }
    }

    private fun drawHealthBar(
        matrices: class_4587,
        consumers: class_4597,
        depthTest: Boolean,
        health: Double,
        maxHealth: Double
    ) {
        // Width example: health 10 of 20 gives ratio 0.5, so the fill's right edge is 29.5 - 59 *
        // 0.5 = 0, which is half of the inner span from -29.5 to 29.5.
        val ratio = health / maxHealth
        val matrix4f = matrices.positionMatrix
        if (depthTest) {
            RenderSystem.enableDepthTest()
        } else {
            RenderSystem.disableDepthTest()
        }

        // background of the bar
        QuadRenderer.putQuadLayer(
            matrices,
            consumers,
            RenderLayers.WORLD_QUAD,
            -BAR_WIDTH / 2.0,
            -BAR_HEIGHT,
            BAR_WIDTH / 2.0,
            BAR_HEIGHT * 0.0,
            -0.02,
            ColorDefaults.colors.text.toArgb()
        )
        // filled part, shrinks and shifts colour as health drops
        QuadRenderer.putQuadLayer(
            matrices,
            consumers,
            RenderLayers.WORLD_QUAD,
            -(BAR_WIDTH / 2.0 - 1.5),
            -(BAR_HEIGHT - 1.5),
            (BAR_WIDTH / 2.0 - 1.5) - (BAR_WIDTH - 3.0) * (1 - ratio),
            BAR_HEIGHT * 0.0 - 1.5,
            -0.01,
            emptyColor.mix(fullColor, ratio).toArgb()
        )
        // Restores depth testing after the quads, if it was disabled for them.
        if (!depthTest) {
            RenderSystem.enableDepthTest()
        }

        if (showHealth) {
            // %.0f rounds half up, so 7.5 shows as "8".
            val text = "%.0f/%.0f".format(health, maxHealth)
            // A missing text renderer skips only the label, because both quads are already
            // emitted.
            val textRenderer = MinecraftHolder.textRenderer ?: return
            // Moves the text left by half the width that method_1727 reports, so it sits around x
            // = 0 like the bar.
            val hw = -textRenderer.method_1727(text) / 2f
            textRenderer.method_27521(
                text,
                hw,
                -(7.0 + textRenderer.field_2000 / 2.0 - 1).toFloat(),
                -1,
                false,
                matrix4f,
                consumers,
                if (depthTest) class_327.class_6415.field_33993 else class_327.class_6415.field_33994,
                0,
                15728880
            )
        }
    }

    /**
     * Adds three entries to the menu: the enable toggle, the number toggle, and the vertical
     * offset slider.
     */
    override fun SettingsMenu.provideSetting() {
        addSetting(
            "Отображение",
            "Отображение шкалы здоровья над игроками",
            ::enabled
        )
        addSetting(
            "Отображение здоровья",
            "Отображение кол-ва здоровья игрока в шкале",
            ::showHealth
        )
        addSetting(
            "Сдвиг полоски",
            "Сдвигает полосу здоровья (по верт.)",
            ::offset
        )
    }
}
