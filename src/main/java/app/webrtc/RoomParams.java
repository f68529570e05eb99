package app.webrtc;

/**
 * The room a client signals in: chats/<roomId>/signals.
 */
public class RoomParams {
    public final String roomId;

    public RoomParams(String roomId) {
        this.roomId = roomId;
    }
}
