package mod.client.network.handshake.packet.data.collector

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import app.core.network.protocol.packet.base.Packet
import norteDex.sLAdkIyp3rs1K0ViysoK.sLADkIypERS1kOv1YSOK.slADKiyp3rSik0vIYSok.sLADkIYPERSiK0VIYS0K.SlaDKiYpErsIk0Viys0K.BackgroundExecutors
import core.shared.common.util.data.format.json.GsonHelper
import mod.client.handshake.HandshakeClient
import client.network.payload.ClientNetworking as PacketChannel
import core.shared.util.logging.createLogger

open class PacketDataCollector<P: Packet>(private val packetType: KClass<P>, private val dataExtractor: P.() -> Map<String, String>) {
    val entries = mutableMapOf<String, Entry<*>>()

    open fun handle(client: HandshakeClient, network: PacketChannel) {
        network.registerHandler(packetType) { accept(it.dataExtractor()) }
    }

    /** Updates the entry of each key in [data]. */
    fun accept(data: Map<String, String>) {
        for ((key, value) in data) {
            val entry = entries[key]
            if (entry == null) {
                // Keys without a collected entry are only reported, never stored
                if (BackgroundExecutors.debugSettings.isVerbose()) {
                    logger.warn("Unhandled data collector entry $key in ${packetType.simpleName}: $value")
                }
                continue
            }

            entry.update(value)
        }
    }

    /**
     * The reified TypeToken keeps generic arguments such as List<String>, so updates decode to the
     * full declared type.
     */
    inline fun <reified T: Any> entry(name: String, initialValue: T,
                         type: Type = object : TypeToken<T>() {}.type,
                         noinline observer: (T) -> Unit = {}
    ): Entry<T> {
        val entry = Entry(name, initialValue, type, observer)
        // Collecting the same name again replaces the earlier entry, which then stops receiving
        // updates.
        entries[name] = entry
        return entry
    }

    open class Entry<T: Any>(open val name: String, initialValue: T, open val type: Type, open val observer: (T) -> Unit) {
        open var value = initialValue

        open operator fun getValue(thisRef: Any, property: KProperty<*>) = value
        /**
         * Writes through the delegate skip the observer; only packet updates notify it.
         */
        open operator fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            this.value = value
        }

        open fun update(value: String) {
            val newValue = GsonHelper.fromJson<T>(value, type)
            // The observer runs before the assignment, so inside it `value` still holds the
            // previous value, and if it throws, the old value is kept. A null decode result throws
            // here.
            observer(newValue!!)
            this.value = newValue
        }
    }

    companion object {
        private val logger = createLogger()
    }
}
