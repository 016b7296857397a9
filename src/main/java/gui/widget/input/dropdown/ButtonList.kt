package gui.widget.input.dropdown

import audio.client.util.sound.play.helper.playEntry as playSound

import client.animation.dsl.animate

import mod.client.render.node.event.SelectEvent

import mod.client.render.node.widget.Alignment

import mod.client.render.node.base.core.Node

import mod.client.render.node.modifier.OutlineModifier

import layout.client.gui.node.rule.size.label.RelativeSize as SizeModifier

import mod.client.render.node.shape.solid.impl.SolidNode

import mod.client.render.node.style.addModifier
import mod.client.render.node.style.events
import mod.client.render.node.style.style

import mod.client.render.node.rule.pixels

import mod.client.render.node.rule.minus

import mod.client.render.node.rule.percent

import mod.client.render.node.widget.vertical

import mod.client.render.node.widget.rectangle

import mod.client.render.node.widget.texture

import binding.ui.selection.Binding as Selector

import render.gui.layout.clip.state.Scissor

import app.color2.Color

import ui.theme.ColorDefaults

import resources.client.gui.util.render.textures.identifier

import app.math.Vec3

import ui.math.vec3

import kotlin.time.Duration.Companion.milliseconds

import net.minecraft.class_3417

/**
 * Dropdown button that shows the selector's current value as its active node and, when opened,
 * reveals a vertical list of every selector value, clipped by its own scissor whose size is
 * animated.
 */
open class ButtonList<T>(open val selector: Selector<T>, open var enabled: Boolean, open val colorData: ColorData) : SolidNode() {
  /**
   * The arrow at the right edge is swapped between ARROW_DOWN and ARROW_UP by select and deselect.
   */
  open val arrow = this.addChild(texture(ARROW_DOWN) {
    size = vec3(9.0, 5.0)
    textureSize = vec3(9.0, 5.0)
    position = vec3(-4.0)
    align = Alignment.centerRight()
  })

  /**
   * The list starts 16 px down, which is the button's own height, so it opens just below the
   * button; it stays hidden until select.
   */
  open val layout = this.addChild(vertical {
    position = vec3(y = 16.0, z = 10.0)
    gap = 0.0
    padding = vec3(2.0, 2.0)
    color = colorData.list
    visible = false
    addModifier(SizeModifier(percent(100)))
    addModifier(OutlineModifier(colorData.hover, thickness = 2.0))
  })

  /**
   * Kept so that updateChild can size the button to the widest entry.
   */
  private var nodes: List<Node> = emptyList()
  private val scissor: Scissor = Scissor(size = vec3())
  /**
   * Holds this node's own scissor only while the list is open or closing; deselect clears it when
   * its animation finishes.
   */
  override var parentScissor: Scissor? = null
  private var activeNode: Node? = null
  private var selected = false

  override var size: Vec3
    get() = super.size
    set(value) {
      super.size = value

      // Keeps the clip area equal to the button whenever the size changes, so a closed list clips
      // to the button alone, for example size (0, 16) in init gives a scissor of (0, 16).
      this.scissorSize = vec3(this.size.x, this.size.y)
    }

  open var scissorSize: Vec3
    get() = this.scissor.size!!
    set(value) {
      this.scissor.size = value
    }

  init {
    this.size = vec3(y = 16.0)
    this.color = this.colorData.primary

    this.style {
      click {
        if (selected) {
          deselect()
        } else {
          select()
        }
      }
      hoverIn {
        animate("hover", 100.milliseconds) {
          color = colorData.hover
        }
      }
      hoverOut {
        animate("hover", 100.milliseconds) {
          color = if (selected) colorData.hover else colorData.primary
        }
      }
      updateChild {
        // Fit the width to the widest entry
        if (enabled) {
          // The extra 21 px leave room for the entry's left offset and the 9 px arrow, for example
          // a widest entry of 60 gives a width of 81.
          size.x = 21.0 + nodes.maxOf { node -> node.size.x }
        }
      }
      mouseClick {
        // A click or scroll outside the button closes an open list, and pass() lets the event
        // carry on to other nodes.
        if (!isHovered && selected) {
          deselect()
        }

        it.pass()
      }
      mouseScroll {
        if (!isHovered && selected) {
          deselect()
        }

        it.pass()
      }
    }

    // The list rows are built first, then the active node is built from the selector's current
    // value.
    this.setNodes(this.selector.values.map { this.selector.createNode(it) })
    this.setActiveNode(this.selector.createNode(this.selector.value))
  }

  open fun select() {
    this.selected = true

    playSound(class_3417.field_15015, 1.0f)

    this.parentScissor = this.scissor

    this.layout.visible = true
    // Writes x straight into the scissor's size vector, so the clip matches the current width
    // before growing.
    this.scissorSize.x = this.size.x

    this.scissor.frozen = false
    this.color = this.colorData.hover

    this.arrow.texture = ARROW_UP

    // Grow the clip area until the whole list is shown
    val scissorSize = this.scissorSize
    // Target clip is the list height plus the button height, for example 40 + 16 gives 56.
    val size = vec3(this.size.x, this.layout.size.y + this.size.y)
    this.animate("drop", 200.milliseconds) {
      // The start size is captured before animating, so each frame interpolates from that fixed
      // start toward the target by progress.
      onUpdate { this@ButtonList.scissorSize = scissorSize.lerp(size, it.progress) }
      onFinish { scissor.frozen = true }
    }
  }

  open fun deselect() {
    this.selected = false

    this.scissor.frozen = false
    // Uses the same colour rule as hoverOut, so closing while the pointer is over the button keeps
    // the hover colour.
    this.color = if (this.isHovered) this.colorData.hover else this.colorData.primary

    this.arrow.texture = ARROW_DOWN

    // Shrink the clip area back to the button itself
    val scissorSize = this.scissorSize
    val size = vec3(this.size.x, this.size.y)
    this.animate("drop", 200.milliseconds) {
      onUpdate { this@ButtonList.scissorSize = scissorSize.lerp(size, it.progress) }
      onFinish {
        // Hiding the list and dropping the scissor wait until the shrink ends, so the list stays
        // drawn while it collapses.
        layout.visible = false
        scissor.frozen = true
        parentScissor = null
      }
    }
  }

  open fun setNodes(nodes: List<Node>) {
    this.nodes = nodes
    this.layout.children.clear()

    for (node in nodes) {
      this.layout.add(rectangle {
        color = ColorDefaults.transparent()
        node.align = Alignment.centerLeft()
        node.position = vec3(3.0, 1.0)
        addChild(node)
        style {
          click {
            // The list closes first, SelectEvent is posted on the entry, and then the active node
            // is rebuilt from selector.value, so it shows whatever value the selector holds after
            // the event.
            this@ButtonList.deselect()

            node.events().post(SelectEvent())

            this@ButtonList.setActiveNode(selector.createNode(selector.value))

            playSound(class_3417.field_15015, 1.0f)
          }
          hoverIn {
            color = colorData.primary
          }
          hoverOut {
            color = ColorDefaults.transparent()
          }
        }
        // Rows are 4 px narrower than the list, matching its 2 px padding on each side, and 16 px
        // tall.
        addModifier(SizeModifier(percent(100) - pixels(4), pixels(16), false))
      })
    }
  }

  open fun setActiveNode(node: Node) {
    // Removes the previous active node so that only one value is shown on the button.
    this.activeNode?.let { this.removeChildren(it) }

    this.activeNode = node
    this.addChildren(node)
    node.align = Alignment.centerLeft()
    node.position = vec3(4.0, 1.0)
  }

  /**
   * primary is the idle colour, hover is used for the hovered or open button and for the list
   * outline, and list is the list background.
   */
  data class ColorData(val primary: Color, val hover: Color, val list: Color)

  companion object {
    val ARROW_DOWN = identifier(path = "gui/icon/state/arrow-down")
    val ARROW_UP = identifier(path = "gui/icon/state/arrow-up")
  }
}
