/*
 * Keeps a cache of block highlights keyed by position and draws each enabled entry after
 * translucent world rendering. Each instance registers its own render callback when constructed,
 * so the render pass reads the cache while setHighlight and invalidate change it. Given a
 * duration, entries expire that long after their last write, and a system scheduler removes them.
 */
package mod.feature.highlight

import com.github.benmanes.caffeine.cache.Cache
import com.github.benmanes.caffeine.cache.Caffeine
import com.github.benmanes.caffeine.cache.Scheduler
import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents
import net.minecraft.class_2338
import render.world.highlight.entry.base.HighlightEntry
import app.feature.Feature
import unnamed.Marker

abstract class BlockHighlightFeature @Marker constructor(
	id: String,
	duration: Duration? = null
) : Feature(id) {
	val cache: Cache<class_2338, HighlightEntry> = run {
		val caffeine = Caffeine.newBuilder()
		
		// Without a duration, entries stay until invalidated; for example, 5 seconds becomes
		// expireAfterWrite(5000, MILLISECONDS).
		duration?.let {
			caffeine.expireAfterWrite(it.inWholeMilliseconds, TimeUnit.MILLISECONDS)
			caffeine.scheduler(Scheduler.systemScheduler())
		}
		
		caffeine.build<class_2338, HighlightEntry>()
	}
	
	init {
		WorldRenderEvents.AFTER_TRANSLUCENT.register(WorldRenderEvents.AfterTranslucent{ context ->
			val matrices = context.matrixStack()!!
			val consumers = context.consumers()!!
			// The push is paired with the pop at the end, so the camera offset doesn't leak into
			// later rendering.
			matrices.method_22903()
			
			// Shift into camera-relative space so highlights can be drawn at world coordinates
			matrices.method_22904(
				-context.camera().method_19326().field_1352,
				-context.camera().method_19326().field_1351,
				-context.camera().method_19326().field_1350
			)
			
			// This walks a live view of the cache, so entries written or expired during the frame
			// may or may not be drawn.
			cache.asMap().values.forEach { highlight ->
				if (highlight.isEnabled()) {
					highlight.render(matrices, consumers)
				}
			}
			
			matrices.method_22909()
		})
	}
	
	/** What else a highlight waits for beside its switch, such as a setting of another feature. */
	open fun isEnabled() = true

	override fun isActive() = super.isActive() && isEnabled()

	@Marker fun invalidate(pos: class_2338) = cache.invalidate(pos)
	/**
	 * This keys by pos.method_10062() while invalidate uses pos as given, so both must give equal
	 * keys for removal to work.
	 */
	@Marker fun setHighlight(pos: class_2338, highlight: HighlightEntry) = this.cache.put(pos.method_10062(), highlight)

	// The forms the block-scan overlays call.
	fun addShape(pos: class_2338, highlight: HighlightEntry) = setHighlight(pos, highlight)
	fun invalidatePos(pos: class_2338) = invalidate(pos)
	fun cache() = cache
	fun isVisible() = isActive()
}
