/*
 * Nine fixed alignment points, each made only of the fractions 0.0, 0.5 and 1.0. Every point can
 * be reached through an upper-case constant or a lower-case getter; start and end name two
 * opposite corners. all yields the points through their getters, three to a row.
 */
package ui.theme.colors.palette.presets.grid.basic

import ui.math.Indent

import ui.math.indent as indentOf

import unnamed.Marker

object AlignmentPresets {

    // Yields every preset, row by row.
    @Marker
    fun all(): Sequence<Indent> = sequence {
        // Yields the first argument fastest: (0.0,0.0), (0.5,0.0), (1.0,0.0), then the second
        // steps to 0.5.
        yield(topLeft)
        // The order of these yields, not the order the constants are declared in, fixes the
        // sequence that all returns.
        yield(top)
        yield(topRight)
        yield(left)
        yield(center)
        yield(right)
        yield(bottomLeft)
        yield(bottom)
        yield(bottomRight)
    }

    /**
     * A getter, not an initializer, because TOP_LEFT is declared below and would not yet be
     * initialized here.
     */
    /** The presets by where they put a node along an axis. */
    val anchor get() = this
    /**
     * start has both fractions at 0.0 and end has both at 1.0.
     */
    val start get() = TOP_LEFT
    val end get() = BOTTOM_RIGHT

    @get:Marker
    val topLeft
        get() = TOP_LEFT

    @get:Marker
    val top
        get() = TOP

    @get:Marker
    val topRight
        get() = TOP_RIGHT

    @get:Marker
    val left
        get() = LEFT

    @get:Marker
    val center
        get() = CENTER

    @get:Marker
    val right
        get() = RIGHT

    @get:Marker
    val bottomLeft
        get() = BOTTOM_LEFT

    @get:Marker
    val bottom
        get() = BOTTOM

    @get:Marker
    val bottomRight
        get() = BOTTOM_RIGHT

    /**
     * Both coordinates take only 0.0, 0.5 or 1.0, giving nine grid cells.
     */
    @JvmField
    val TOP_LEFT = indentOf(0.0, 0.0)

    @JvmField
    val TOP = indentOf(0.5, 0.0)

    @JvmField
    val TOP_RIGHT = indentOf(1.0, 0.0)

    @JvmField
    val LEFT = indentOf(0.0, 0.5)

    /**
     * The centre point is halfway along both axes, so with a 200-wide width its x works out to
     * 100.
     */
    @JvmField
    val CENTER = indentOf(0.5, 0.5)

    @JvmField
    val RIGHT = indentOf(1.0, 0.5)

    @JvmField
    val BOTTOM_LEFT = indentOf(0.0, 1.0)

    @JvmField
    val BOTTOM = indentOf(0.5, 1.0)

    @JvmField
    val BOTTOM_RIGHT = indentOf(1.0, 1.0)
}
