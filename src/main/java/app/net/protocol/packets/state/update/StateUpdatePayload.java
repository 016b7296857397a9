package app.net.protocol.packets.state.update;

/** The server's state update: the player's signed token, or null when it has none. */
public class StateUpdatePayload {
    public String token;

    public StateUpdatePayload(String token) {
        this.token = token;
    }
}
