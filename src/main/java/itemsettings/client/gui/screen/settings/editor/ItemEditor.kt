/*
 * Builds four text fields seeded from the model. Each field writes its text into the matching
 * model field when a SetTextEvent fires.
 */
package itemsettings.client.gui.screen.settings.editor

import items.model.json.entity.ItemModel
import layouts.core.ui.render.box.node.flow.NodeLayout
import mod.client.render.node.event.SetTextEvent
import mod.client.render.node.style.on
import textinput.editing.fieldbase.abstracts.caret.commit.focus.TextInput

/** Edits a fast selector cell: a field for each part of the model, which Enter sets. */
class ItemEditor(model: ItemModel) : NodeLayout() {
    init {
        field("Название", model.name) { model.name = it }
        field("Предмет", model.item) { model.item = it }
        // Text that is not an integer, such as "12a" or an empty field, sets customModelData to 0.
        field("Модель", model.customModelData.toString()) { model.customModelData = it.toIntOrNull() ?: 0 }
        field("Команда", model.command) { model.command = it }
    }

    /**
     * Each field is added as a child in the order of the calls.
     */
    private fun field(placeholder: String, value: String, set: (String) -> Unit) =
        addChild(TextInput(value, placeholder)).on<SetTextEvent> { set(it.text) }
}
