/*
 * Singleton property reference that reads displayName from a QuestDisplay.DescriptionMode
 * receiver.
 */
package selvolin.client.features.quests.hourly.screen.display

import kotlin.jvm.internal.PropertyReference1Impl

/** DescriptionModeDisplayNameRef: A reference to the 'displayName' property of 'DescriptionMode'. */
object DescriptionModeDisplayNameRef : PropertyReference1Impl(
    QuestDisplay.DescriptionMode::class.java,
    "displayName",
    "getDisplayName()Ljava/lang/String;",
    0,
) {
    /**
     * The cast is unchecked, so a null receiver or one of any other type throws
     * ClassCastException.
     */
    override fun get(receiver: Any?): Any? =
        (receiver as QuestDisplay.DescriptionMode).displayName
}
