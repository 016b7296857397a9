package basemodule.common.core.mod.module.base

import app.feature.Module

/** A module that the entry class's list names; it has no settings or behaviour of its own. */
object BaseModule : Module("base")
