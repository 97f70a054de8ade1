package unnamed;

/**
 * The signed-in live-video session: whether it is the service's own session or one made directly
 * from the Twitter account, which some requests are told.
 */
public class SessionInfo {

    public enum SessionType {
        Periscope,
        TwitterDirect
    }

    public final SessionType type;

    public SessionInfo(SessionType type) {
        this.type = type;
    }

    public SessionType sessionType() {
        return type;
    }
}
