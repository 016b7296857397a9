package norteDex.sLAdkIyp3rs1K0ViysoK.sLADkIypERS1kOv1YSOK.slADKiyp3rSik0vIYSok.sLADkIYPERSiK0VIYS0K.SlaDKiYpErsIk0Viys0K

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.io.path.Path
import kotlin.io.path.createDirectories

import net.fabricmc.loader.api.FabricLoader
import net.fabricmc.loader.api.ModContainer

import unnamed.Marker

object BackgroundExecutors {

	@Marker
	val displayName = "${'§'}bEvo${'§'}fPlus"
	@Marker
	val executor = Executors.newSingleThreadScheduledExecutor()
	@Marker
	val configDir = Path("evo-plus").createDirectories()
	// Dev mode is enabled by the DEV environment variable or the evo-plus-dev system property
	@Marker
	val isDev = System.getenv("DEV") != null || java.lang.Boolean.getBoolean("evo-plus-dev")
	@Marker
	val runInIdea = java.lang.Boolean.getBoolean("run-in-idea")

	/** The shared executor, also for delays and repeats. */
	fun executor() = executor
	val scheduler get() = executor
	/** Pools for background work and for settings saves, one save at a time. */
	val mainPool = Pool(Executors.newCachedThreadPool())
	val saving = Pool(Executors.newSingleThreadExecutor())
	/** Dev mode turns on the dev tools and verbose reports. */
	fun isEnabled() = isDev
	fun isDevelopment() = isDev
	val debugSettings = DebugSettings

	class Pool(private val service: ExecutorService) {
		fun executor() = service
	}

	object DebugSettings {
		fun isVerbose() = isDev
	}

	object Metadata {

		@Marker
		val modContainer: ModContainer by lazy {
			// Throws NoSuchElementException on first access if no mod with id evo-plus is loaded.
			FabricLoader.getInstance().getModContainer("evo-plus").get()
		}
		@Marker
		val version by lazy { modContainer.metadata.version.friendlyString + if (isDev) "-dev" else "" }
		@Marker
		val id by lazy { modContainer.metadata.id }
		@Marker
		val modPath by lazy { modContainer.origin.paths.first() }
		fun rootPath() = modPath

		object Info {
			val Id get() = id
		}

	}

}
