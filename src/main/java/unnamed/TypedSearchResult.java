/*
 * Holds one of two result shapes, told apart by type: 2 carries only a SearchPayload, 1 carries
 * only three strings.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public class TypedSearchResult {

    public final int type;
    public final String first;
    public final String second;
    public final SearchPayload payload;
    public final String third;

    /**
     * Builds type 2: every string field is null and payload wraps all five arguments.
     */
    public TypedSearchResult(UserIdentifier owner, String title, int position, String subtitle, int section) {
        this.type = 2;
        this.first = null;
        this.second = null;
        this.payload = new SearchPayload(owner, title, position, subtitle, section);
        this.third = null;
    }

    /**
     * Builds type 1 with payload null, so readers must check type before using payload.
     */
    public TypedSearchResult(String first, String second, String third) {
        this.type = 1;
        this.first = first;
        this.second = second;
        this.payload = null;
        this.third = third;
    }
}
