/*
 * Base for features that outline positions carried by incoming packets whose type appears in a
 * subclass's targets(). The init block subscribes to every PacketEvent on the event bus and passes
 * the packet to onPacket while the feature is active. onPacket filters by type and calls
 * highlight, which stores an outline through setHighlight keyed by the floored position.
 */
package app.highlight

import app.color2.Color
import events.core.bus.dispatch.system.impl.registry.EventBus
import packetevents.network.play.packets.PacketEvent
import app.math.Vec3
import app.math.util.Vectors
import mod.feature.highlight.BlockHighlightFeature
import net.minecraft.class_2338
import net.minecraft.class_2396
import net.minecraft.class_2675
import overlay.highlight.shape.HighlightBox as OutlineEntry
import unnamed.Marker
import kotlin.math.floor
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

abstract class AbstractHighlight(
    id: String,
    val color: Color,
    duration: Duration = 1.toDuration(DurationUnit.SECONDS),
) : BlockHighlightFeature(id, duration) {
    @Marker
    abstract fun targets(): List<class_2396<*>>

    init {
        EventBus.on<PacketEvent> { if (isActive()) onPacket(packet) }
    }

    @Marker
    open fun highlight(position: Vec3, size: Vec3) {
        // Flooring rather than truncating keeps negative coordinates in the right cell, so x =
        // -0.5 gives -1, not 0.
        setHighlight(
            class_2338(floor(position.x).toInt(), floor(position.y).toInt(), floor(position.z).toInt()),
            OutlineEntry(position, size, color, this::isActive)
        )
    }

    // Outlines the particle's position when its type is targeted; the first offset is used as a cube size.
    @Marker
    fun onPacket(packet: class_2675) {
        val parameters = packet.method_11551()
        if (isActive() && parameters.method_10295() in targets()) with (packet) {
            val size = method_11548()
            highlight(
                Vectors.of(method_11544(), method_11547(), method_11546()),
                Vectors.of(size, size, size)
            )
        }
    }
}
