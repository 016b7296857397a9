package mod.client.feature.overlay.block

import shapes.client.render.highlight.ShapeElement

import core.api.access.minecraft.wrapper.bridge.instance.ClientHolder

import indents.client.gui.layout.compute.Indents

import lorrinia.core.event.world.block.change.BlockChangeEvent as BlockUpdateEvent

import app.timing.tasks.scheduling.Scheduler

import mod.client.feature.overlay.rule.BlockRule

import events.core.bus.dispatch.system.impl.registry.EventBus

import mod.feature.highlight.BlockHighlightFeature as ShapeOverlay

import unnamed.Marker

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientChunkEvents
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientWorldEvents
import net.minecraft.class_1937
import net.minecraft.class_2338
import net.minecraft.class_2680
import net.minecraft.class_2818
import net.minecraft.class_2902
import net.minecraft.class_310
import net.minecraft.class_638

/**
 * Base class for overlays that outline blocks matched by [rules].
 *
 * Reacts to block update events, scans loaded chunks below the heightmap
 * and clears the outlines of unloaded chunks.
 */
abstract class BlockScanOverlay(id: String) : ShapeOverlay(id) {
    init {
        EventBus.subscribe(BlockUpdateEvent::class, 0, false) { handleEvent(it) }
        ClientChunkEvents.CHUNK_LOAD.register { world, chunk -> onChunkLoad(world, chunk) }
        ClientChunkEvents.CHUNK_UNLOAD.register { world, chunk -> onChunkUnload(world, chunk) }
        ClientWorldEvents.AFTER_CLIENT_WORLD_CHANGE.register { client, world -> onWorldChange(client, world) }
    }

    @Marker
    abstract val rules: List<BlockRule>

    @Marker
    fun outlineBlock(world: class_1937, pos: class_2338, state: class_2680): Boolean {
        // The first matching rule wins, so the order of rules decides the colour a block gets;
        // false means no rule matched.
        val rule = rules.firstOrNull { it.matches(state) } ?: return false
        val position = Indents.indentOf(pos)
        val vanillaShape = state.method_26218(world, pos)
        val element = ShapeElement(
            position,
            vanillaShape,
            rule.colorOf(state),
            this::isVisible
        )

        addShape(pos, element)
        return true
    }

    @Marker
    private fun handleEvent(event: BlockUpdateEvent) {
        val world = event.chunk.method_12200()
        // A block that no longer matches any rule loses whatever outline it had at that position.
        if (!outlineBlock(world, event.blockPos, event.newState)) {
            invalidatePos(event.blockPos)
        }
    }

    @Marker
    private fun onChunkLoad(world: class_638, chunk: class_2818) {
        // The scan runs later through the Scheduler rather than inside the load callback, and only
        // while the overlay is active.
        if (isActive()) Scheduler.schedule {
            updateChunkBlocks(chunk, world)
        }
    }

    @Marker
    private fun onChunkUnload(world: class_638, chunk: class_2818) {
        // Outlines can outlive deactivation, so the chunk is still cleared while anything remains
        // cached.
        if (!isActive() && cache().asMap().isEmpty()) return
        Scheduler.schedule { clearChunk(chunk) }
    }

    @Marker
    private fun onWorldChange(client: class_310, world: class_638?) {
        // Cached outlines are keyed by position, so all of them are dropped when the world
        // changes.
        cache().invalidateAll()
    }

    // Outlines every block of the chunk from the world's bottom up to the heightmap surface
    @Marker
    private fun updateChunkBlocks(chunk: class_2818, world: class_638) {
        val mutablePos = class_2338.class_2339()
        val heightmap = chunk.method_12032(class_2902.class_2903.field_13202)
        val minGridX = chunk.method_12004().method_8326()
        val maxGridX = chunk.method_12004().method_8327()
        val minGridZ = chunk.method_12004().method_8328()
        val maxGridZ = chunk.method_12004().method_8329()
        // This throws if the client has no world loaded.
        val minY = ClientHolder.client().field_1687!!.method_31607()
        for (gridX in minGridX..maxGridX) {
            // The heightmap is indexed by chunk-local coordinates; for a chunk starting at x 32,
            // gridX 35 gives chunkX 3.
            val chunkX = gridX - minGridX
            for (gridZ in minGridZ..maxGridZ) {
                val blockY = heightmap.method_12603(chunkX, gridZ - minGridZ)
                // The heightmap value is an exclusive upper bound, and columns whose surface is at
                // or below the world bottom are skipped.
                if (blockY > minY) for (posY in minY until blockY) {
                    mutablePos.method_10103(gridX, posY, gridZ)
                    val state = chunk.method_8320(mutablePos)
                    outlineBlock(world, mutablePos, state)
                }
            }
        }
    }

    // Removes the outlines of every block of the chunk below the heightmap surface
    @Marker
    private fun clearChunk(chunk: class_2818) {
        val mutablePos = class_2338.class_2339(0, 0, 0)
        // Without a current world nothing is cleared.
        val world = ClientHolder.currentWorld() ?: return
        val minY = world.method_31607()
        val heightmap = chunk.method_12032(class_2902.class_2903.field_13202)
        val minGridX = chunk.method_12004().method_8326()
        val maxGridX = chunk.method_12004().method_8327()
        for (gridX in minGridX..maxGridX) {
            val chunkX = gridX - chunk.method_12004().method_8326()
            for (gridZ in chunk.method_12004().method_8328()..chunk.method_12004().method_8329()) {
                val chunkZ = gridZ - chunk.method_12004().method_8328()
                val blockY = heightmap.method_12603(chunkX, chunkZ)
                // This covers the same Y range that updateChunkBlocks outlines.
                if (blockY > minY) for (posY in minY until blockY) {
                    mutablePos.method_10103(gridX, posY, gridZ)
                    invalidatePos(mutablePos)
                }
            }
        }
    }
}
