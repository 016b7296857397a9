package utilitymodule.common.core.mod.module.utility

import app.feature.Module

/** A module that the entry class's list names; it has no settings or behaviour of its own. */
object UtilityModule : Module("utility")
