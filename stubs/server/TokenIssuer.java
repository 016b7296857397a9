// Stand-in for the game server's side of the player token: signs one for a player (JwtUtil, with
// /jwt_private.key, valid 90 seconds) and prints the host command by which the server sends it in a stateupdate packet.
package server;

import app.core.network.protocol.codec.buffer.util.BufferIo;
import app.net.protocol.packets.state.update.StateUpdatePayload;
import app.network.protocol.packet.meta.annotations.naming.PacketName;
import brabenor.server.security.token.jwt.util.JwtUtil;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

public final class TokenIssuer {
    public static void main(String[] args) {
        ByteBuf body = Unpooled.buffer();
        BufferIo.writeChannel(body, StateUpdatePayload.class.getAnnotation(PacketName.class).value());
        new StateUpdatePayload(JwtUtil.createToken(args.length > 0 ? args[0] : "Player")).write(body);
        System.out.println("payload dw:lorrinia " + ByteBufUtil.hexDump(body));
    }
}
