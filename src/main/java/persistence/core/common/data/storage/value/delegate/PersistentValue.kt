package persistence.core.common.data.storage.value.delegate

import core.shared.util.logging.LoggerFactory2

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

import settings.api.core.model.values.holders.contract.SettingHolder as DataFile

import norteDex.sLAdkIyp3rs1K0ViysoK.sLADkIypERS1kOv1YSOK.slADKiyp3rSik0vIYSok.sLADkIYPERSiK0VIYS0K.SlaDKiYpErsIk0Viys0K.BackgroundExecutors

class PersistentValue<V>(
    var value: V,
    val fallback: (() -> V?)?,
    val autoSave: Boolean,
    val file: DataFile<V>
) : ReadWriteProperty<Any?, V> {

    companion object {
        val logger = LoggerFactory2.getLogger(this)
    }

    // True from a save's scheduling until it starts writing.
    private val saveQueued = AtomicBoolean()

    init {
        // If the read fails and no fallback value exists, the constructor's value is kept.
        load(fromFallback = true)
    }

    // Schedules a background save unless a previous one has not started yet
    fun save() {
        // Calls while a save waits to start are dropped; that save writes value as it is when it
        // starts, and a call during a write schedules the next one.
        if (!saveQueued.getAndSet(true)) {
            BackgroundExecutors.saving.executor().submit {
                saveQueued.getAndSet(false)
                saveValue()
            }
        }
    }

    private fun saveValue() {
        // Errors are logged here, not left inside the unread Future.
        runCatching {
            file.write(value)
        }.onFailure {
            logger.error("Failed to save $file", it)
        }
    }

    // On a failed read, optionally replaces the value with the fallback and saves it
    fun load(fromFallback: Boolean = false) {
        runCatching {
            value = file.read()
        }.onFailure {
            logger.error("Failed to load $file", it)
        }.onFailure {
            // A failed plain load() keeps the current value.
            if (fromFallback) {
                val fallback = fallback?.invoke()
                if (fallback != null) {
                    value = fallback
                    logger.warn("Trying save fallback $file")
                    save()
                }
            }
        }
    }

    override operator fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        this.value = value
        if (autoSave) {
            save()
        }
    }

}
