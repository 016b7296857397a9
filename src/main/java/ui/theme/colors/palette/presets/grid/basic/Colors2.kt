package ui.theme.colors.palette.presets.grid.basic

import ui.math.Indent

import ui.math.indent as indentOf

import unnamed.Marker

object Colors2 {

    // Yields every preset, row by row.
    @Marker
    fun all(): Sequence<Indent> = sequence {
        // Yields the first argument fastest: (0.0,0.0), (0.5,0.0), (1.0,0.0), then the second
        // steps to 0.5.
        yield(black)
        yield(maroon)
        yield(red)
        yield(green)
        yield(olive)
        yield(orange)
        yield(lime)
        yield(chartreuse)
        yield(yellow)
    }

    /**
     * A getter, not an initializer, because BLACK is declared below and would not yet be
     * initialized here.
     */
    /** The presets by where they put a node along an axis. */
    val anchor get() = this
    val start get() = BLACK
    val center get() = OLIVE
    val end get() = YELLOW

    @get:Marker
    val black
        get() = BLACK

    @get:Marker
    val maroon
        get() = MAROON

    @get:Marker
    val red
        get() = RED

    @get:Marker
    val green
        get() = GREEN

    @get:Marker
    val olive
        get() = OLIVE

    @get:Marker
    val orange
        get() = ORANGE

    @get:Marker
    val lime
        get() = LIME

    @get:Marker
    val chartreuse
        get() = CHARTREUSE

    @get:Marker
    val yellow
        get() = YELLOW

    /**
     * Both coordinates take only 0.0, 0.5 or 1.0, giving nine grid cells.
     */
    @JvmField
    val BLACK = indentOf(0.0, 0.0)

    @JvmField
    val MAROON = indentOf(0.5, 0.0)

    @JvmField
    val RED = indentOf(1.0, 0.0)

    @JvmField
    val GREEN = indentOf(0.0, 0.5)

    @JvmField
    val OLIVE = indentOf(0.5, 0.5)

    @JvmField
    val ORANGE = indentOf(1.0, 0.5)

    @JvmField
    val LIME = indentOf(0.0, 1.0)

    @JvmField
    val CHARTREUSE = indentOf(0.5, 1.0)

    @JvmField
    val YELLOW = indentOf(1.0, 1.0)
}
