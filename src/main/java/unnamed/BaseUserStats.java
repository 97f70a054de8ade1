package unnamed;

/** A user's broadcast statistics: the user's id, and whether they have few broadcasts (unknown when null). */
public abstract class BaseUserStats {
    @NeverNull
    public abstract String getUserId();

    @MaybeNull
    public abstract Boolean getHasLowBroadcastCount();
}
