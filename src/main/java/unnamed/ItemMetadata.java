/*
 * Builder type whose details expose a name, screen name, headline and user id.
 */
package unnamed;

public interface ItemMetadata extends BuilderBase {

    public interface MetadataDetails extends BuilderBase.Details {
        String getName();

        String getScreenName();

        String getHeadline();

        long getUserId();
    }
}
