/*
 * Gives ScreenExtraEvents a second name in this package.
 */
package screenevents.client.input

typealias ScreenCharEvents = brinebex.extra.api.ScreenExtraEvents
