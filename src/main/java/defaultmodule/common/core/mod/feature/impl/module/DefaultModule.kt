package defaultmodule.common.core.mod.feature.impl.module

import app.feature.Module

/** A module that the entry class's list names; it has no settings or behaviour of its own. */
object DefaultModule : Module("default")
