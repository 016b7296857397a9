/*
 * Holds the last block coordinates the server sent; update copies all three axes from a
 * PositionPacket at once.
 */
package positiondata.protocol.collector.data.model.position

import positionpacket.protocol.packet.player.world.update.position.PositionPacket

/** The player's block position as the server last sent it (position and player packets). */
data class Position(var x: Int = 0, var y: Int = 0, var z: Int = 0) {
    fun update(packet: PositionPacket) {
        x = packet.x
        y = packet.y
        z = packet.z
    }
}
