package theme.color.palette.text.chat.format.codes

import app.color2.Color

/** The chat's format colours (§ codes), as colours to draw with. */
enum class Colors2(val rgb: Int) {
    GOLD(0xFFAA00);

    fun toText() = Color(rgb)
}
