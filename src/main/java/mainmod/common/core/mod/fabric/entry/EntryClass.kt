package mainmod.common.core.mod.fabric.entry

/**
 * Stands for the entry class while GsonModInitializer waits in src/pending for area start: the parts that
 * it hands itself to only take it. Area start deletes this file when it brings GsonModInitializer in.
 */
typealias GsonModInitializer = Any
