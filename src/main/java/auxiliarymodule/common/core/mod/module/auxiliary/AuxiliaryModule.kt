package auxiliarymodule.common.core.mod.module.auxiliary

import app.feature.Module

/** A module that the entry class's list names; it has no settings or behaviour of its own. */
object AuxiliaryModule : Module("auxiliary")
