package selvolin.client.features.quests.hourly.screen.display

import kotlin.jvm.internal.PropertyReference1Impl

/** QuestTypeDisplayNameRef: A reference to the 'displayName' property of 'QuestType'. */
object QuestTypeDisplayNameRef : PropertyReference1Impl(
    QuestDisplay.QuestType::class.java,
    "displayName",
    "getDisplayName()Ljava/lang/String;",
    0,
) {
    /**
     * The unchecked cast throws ClassCastException when the receiver is null or not a QuestType.
     */
    override fun get(receiver: Any?): Any? =
        (receiver as QuestDisplay.QuestType).displayName
}
