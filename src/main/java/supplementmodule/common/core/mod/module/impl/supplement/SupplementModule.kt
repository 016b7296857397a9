package supplementmodule.common.core.mod.module.impl.supplement

import app.feature.Module

/** A module that the entry class's list names; it has no settings or behaviour of its own. */
object SupplementModule : Module("supplement")
