/*
 * Exposes a static accessor that asks PlayerProvider2's Companion to create a new instance on
 * every call.
 */
package unnamed;

public final class AccountHelper {
    static {
        PlayerProvider2.Companion companion = PlayerProvider2.Companion;
    }

    public static PlayerProvider2 getCompanion() {
        return PlayerProvider2.Companion.create();
    }
}
