package hud.ui.base

/** The HUD counters' base: a text element on the HUD (see [hud.elements.text.TextElement]). */
typealias HudElement = hud.elements.text.TextElement
