package standardmodule.common.core.mod.module.standard

import app.feature.Module

/** A module that the entry class's list names; it has no settings or behaviour of its own. */
object StandardModule : Module("standard")
