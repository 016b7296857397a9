/*
 * Shows a 5-row by 7-column grid of item slots backed by a map keyed by (row, column), where items
 * can be moved, edited and added, and posts the map as a SelectorItemsEvent on exit. refresh
 * rebuilds every slot from itemMap, and createCell fills each slot with either the item's icon or
 * a plus texture. A left press lifts an icon into the widget and records it in selected, while
 * hover callbacks on the slots track hovered. The following click on the held icon swaps the map
 * entries and rebuilds. addPanel opens an ItemEditor in a modal and rebuilds when it closes.
 */
package selectorwidget.client.gui.screen.settings.fastselector

import animationdsl.ui.motion.animate
import borders.ui.style.decoration.outline.Border
import mod.client.render.node.widget.vertical
import mod.client.render.node.style.on
import mod.client.render.node.style.style
import app.math.Vec3
import ui.input.Mouse
import itemsettings.client.gui.screen.settings.editor.ItemEditor
import layouts.core.ui.render.box.node.flow.NodeLayout as Layout
import ui.navigation.requests.exit.widgets.closing.actions.ExitRequest
import events.core.bus.dispatch.system.impl.registry.EventBus
import modaldsl.ui.builder.overlay.modal
import modaldsl.ui.builder.overlay.onClose
import ui.theme.Colors
import mod.client.render.node.widget.rectangle
import resourceids.client.resource.assets.identifier.paths.textureId
import mod.client.render.node.widget.horizontal
import selectorevents.core.event.types.selector.items.update.SelectorItemsEvent
import items.model.json.entity.ItemModel
import mod.client.render.node.widget.texture
import themes.ui.style.color.scheme.accent.current.Theme
import timing.ui.units.duration
import vectorconvert.util.math.convert.vecOf
import ui.math.vec
import uicore.view.tree.component.base.types.Component
import widgets.api.core.base.elements.abstracts.AbstractWidget

class FastSelectorWidget(items: Map<Pair<Int, Int>, ItemModel>) : AbstractWidget("fast-selector-setting") {

    /**
     * Vertical column holding one horizontal row per grid row; refresh clears and refills it.
     */
    val layout: Layout
    /**
     * Copied with toMutableMap, so edits do not write into the constructor's map.
     */
    var itemMap: MutableMap<Pair<Int, Int>, ItemModel> = items.toMutableMap()

    /**
     * Key of the icon currently held; while set, the right-click editor and clicks on empty slots
     * are cancelled.
     */
    var selected: Pair<Int, Int>? = null
    /**
     * Key of the slot under the mouse, written only by the slot hover callbacks.
     */
    var hovered: Pair<Int, Int>? = null

    init {
        layout = addChild(vertical {
            autoSize = true
            background(Colors.transparent)
            borderColor(Colors.transparent)
            padding(vec())
            spacing(0.0)
        })
        stacking(5f)

        refresh(layout)

        // при выходе публикуем текущую раскладку предметов
        on<ExitRequest> {
            // Posts the live map itself, not a snapshot.
            EventBus.post(SelectorItemsEvent(itemMap))
        }
    }

    fun refresh(col: Layout) {
        // Models reporting isEmpty are dropped first, so their slots render as plus cells.
        itemMap.values.removeIf { it.isEmpty() }

        col.children().clear()
        // i is the row (0..4) and j the column (0..6), giving 35 slots.
        for (i in 0..4) {
            col.addChild(horizontal {
                autoSize = true
                padding(vec())
                spacing(0.0)

                for (j in 0..6) {
                    // createCell takes column first, so passing (j, i) looks up the key (i, j).
                    addChild(rectangle {
                        size(ItemModel.slotSize)
                        style(this) {
                            hoverIn {
                                hovered = i to j
                            }
                            hoverOut {
                                // Clears only if this slot is still recorded, so a hoverIn from
                                // the next slot that fired earlier is not wiped.
                                if (hovered == i to j) {
                                    hovered = null
                                }
                            }
                        }
                        border(this, Border(Theme.accent, width = 1.0))
                    }).add(createCell(j, i))
                }
            })
        }
    }

    fun createCell(column: Int, row: Int): Component {
        val itemValue = itemMap[row to column]

        if (itemValue != null) {
            val icon = itemValue.icon()
            if (icon != null) {
                icon.tooltip(
                    listOf(
                        itemValue.name(),
                        "§7ПКМ§f - для настройки",
                        "§7ЛКМ§f - для перемещения"
                    )
                )

                style(icon) {
                    preTransform {
                        // While held, the icon's parent is the widget, so it is offset to the
                        // mouse position minus the widget's screen position; inside a slot the
                        // offset is zero.
                        offset(if (parent() is AbstractWidget) vecOf(Mouse.position) - parent()!!.screenPosition() else Vec3.ZERO)
                    }
                    mouseClick {
                        // A pickup needs the left button, the icon under the mouse and no other
                        // icon already held.
                        if (it.isLeftButton() && isHovered() && selected == null) {
                            selected = row to column
                            // The icon moves out of its slot into the widget so it can follow the
                            // mouse.
                            parent()?.removeChildren(icon)
                            this@FastSelectorWidget.add(icon)
                            fill(Colors.transparent)
                        } else {
                            it.cancel()
                        }
                    }
                    click {
                        if (it.isRightClick() && selected == null) {
                            addPanel(itemValue)
                        } else if (selected == row to column) {
                            // меняем местами предметы выбранной и наведённой ячеек
                            if (hovered != null) {
                                // Example: holding A at (0,0) over B at (2,3) gives (0,0)=B and
                                // (2,3)=A; over an empty slot, (0,0) is removed. With no hovered
                                // slot the map stays unchanged and the icon returns on refresh.
                                val target = itemMap[hovered]
                                if (target != null) {
                                    itemMap[selected!!] = target
                                } else {
                                    itemMap.remove(selected!!)
                                }
                                itemMap[hovered!!] = itemValue
                            }
                            // The floating icon must leave the widget before the rebuild creates
                            // fresh cells.
                            this@FastSelectorWidget.remove(icon)
                            refresh(layout)
                            selected = null
                        } else {
                            it.cancel()
                        }
                    }
                }

                return icon
            }
        }

        val emptyTexture = textureId(path = "gui/icon/setting/plus")

        return texture(emptyTexture) {
            size(vec(20.0, 20.0))
            background(Colors.transparent)
            contentSize(vec(20.0, 20.0))

            style(this) {
                click { event ->
                    if (selected != null) {
                        event.cancel()
                        return@click
                    }

                    // The blank model is stored before editing so the editor's changes land in the
                    // map.
                    val model = ItemModel("", 0, "", "")
                    itemMap[row to column] = model
                    addPanel(model)
                }

                hover {
                    animate(this, "hover", duration(1)) {
                        this@hover.outlineColor(if (it.isHovered()) Theme.hovered else Theme.idle)
                        this@hover.scale(if (it.isHovered()) vec(1.5, 1.5) else vec(1.0, 1.0, 1.0))
                    }
                }
            }
        }
    }

    /**
     * The editor works on the passed model; the refresh on close shows the edits.
     */
    fun addPanel(itemModel: ItemModel) {
        modal {
            addChild(ItemEditor(itemModel))
        }.onClose {
            refresh(layout)
        }
    }

}
