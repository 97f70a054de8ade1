/*
 * Wraps one enabled flag that UserCache3.isEnabledFor computes from a user's id and one of its
 * boolean attributes. equals and hashCode depend only on that flag.
 */
package unnamed;

public class ToggleSetting {

    public boolean enabled;


    public ToggleSetting(boolean attached) {
        this.enabled = attached;
    }



    /**
     * Passes cachedUser.verified as the second argument; a null cachedUser throws
     * NullPointerException.
     */
    public static ToggleSetting fromPrefs(final CachedUser cachedUser) {
        return new ToggleSetting(UserCache3.isEnabledFor(cachedUser.getId(), cachedUser.verified));
    }

    /**
     * A null user yields a disabled setting instead of failing; otherwise hasNftAvatar is passed.
     */
    public static ToggleSetting fromUser(TwitterUser user) {
        if (user != null) {
            return new ToggleSetting(UserCache3.isEnabledFor(user.userId, user.hasNftAvatar));
        } else {
            return createDisabled();
        }
    }
    public static ToggleSetting createDisabled(){
        return new ToggleSetting(false);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ToggleSetting that = (ToggleSetting) o;
        return enabled == that.enabled;
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hashBoolean(enabled);
    }
}
