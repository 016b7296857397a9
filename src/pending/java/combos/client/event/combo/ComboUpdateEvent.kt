package combos.client.event.combo

import combat.client.feature.combo.data.model.Combo
import eventbus.core.api.types.base.events.Event

/**
 * Posted with the changed Combo; as a data class, equality compares combos.
 */
data class ComboUpdateEvent(val combo: Combo) : Event
