package sharedmodule.common.core.mod.module.shared

import app.feature.Module

/** A module that the entry class's list names; it has no settings or behaviour of its own. */
object SharedModule : Module("shared")
