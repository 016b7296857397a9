package miscmodule.module.misc

/** The entry class's list names the general feature so. */
typealias MiscModule = ru.lorrinia.client.feature.type.misc.MiscFeature
