package unnamed;

import com.twitter.util.user.UserIdentifier;

/** A search result that names a user: its owner, title and subtitle, and where it stands (position, section). */
public final class SearchPayload {
    public final UserIdentifier owner;
    public final String title;
    public final int position;
    public final String subtitle;
    public final int section;

    public SearchPayload(UserIdentifier owner, String title, int position, String subtitle, int section) {
        this.owner = owner;
        this.title = title;
        this.position = position;
        this.subtitle = subtitle;
        this.section = section;
    }
}
