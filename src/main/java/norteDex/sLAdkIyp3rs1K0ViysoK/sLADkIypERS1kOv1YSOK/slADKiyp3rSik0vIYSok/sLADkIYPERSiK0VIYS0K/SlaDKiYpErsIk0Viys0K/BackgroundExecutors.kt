package norteDex.sLAdkIyp3rs1K0ViysoK.sLADkIypERS1kOv1YSOK.slADKiyp3rSik0vIYSok.sLADkIYPERSiK0VIYS0K.SlaDKiYpErsIk0Viys0K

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

	}

}
