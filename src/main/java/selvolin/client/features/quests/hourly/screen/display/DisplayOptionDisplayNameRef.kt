/*
 * Singleton property reference that reads displayName from a DisplayOption receiver, usable
 * wherever a one-argument property reference is expected.
 */
package selvolin.client.features.quests.hourly.screen.display

import kotlin.jvm.internal.PropertyReference1Impl

import displayoptions.config.style.DisplayOption

/** DisplayOptionDisplayNameRef: A reference to the 'displayName' property of 'DisplayOption'. */
object DisplayOptionDisplayNameRef : PropertyReference1Impl(
    DisplayOption::class.java,
    "displayName",
    "getDisplayName()Ljava/lang/String;",
    0,
) {
    /**
     * A null receiver or one of another type fails the cast with ClassCastException.
     */
    override fun get(receiver: Any?): Any? =
        (receiver as DisplayOption).displayName
}
