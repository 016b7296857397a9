package selectorevents.core.event.types.selector.items.update

import eventbus.core.api.types.base.events.Event
import items.model.json.entity.ItemModel

/** The fast selector's cells as the editor left them. */
class SelectorItemsEvent(val items: Map<Pair<Int, Int>, ItemModel>) : Event
