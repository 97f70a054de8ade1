package unnamed;

import java.util.Objects;

/**
 * A user that a recommendation module offers, and whether the server suggests it already selected.
 */
public class RecommendedUser {
    public final TwitterUser user;
    public final boolean selected;

    public RecommendedUser(TwitterUser user, boolean selected) {
        this.user = user;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RecommendedUser)) {
            return false;
        }
        RecommendedUser other = (RecommendedUser) o;
        return selected == other.selected && Objects.equals(user, other.user);
    }

    @Override
    public int hashCode() {
        return Objects.hash(user, selected);
    }
}
