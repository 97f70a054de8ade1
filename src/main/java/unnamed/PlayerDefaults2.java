/*
 * Default player hooks: createPlayer returns null and isEnabled returns true, whatever options are
 * passed.
 */
package unnamed;

public final class PlayerDefaults2 {
    public static com.google.android.exoplayer2.z0 createPlayer(PlayerOptions playerOptions) {
        return null;
    }

    public static boolean isEnabled(PlayerOptions playerOptions) {
        return true;
    }
}
