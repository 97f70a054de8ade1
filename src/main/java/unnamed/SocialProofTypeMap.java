/*
 * Builds the lookup once in the constructor from eleven string keys, each paired with one
 * UserProfileField constant. UserProfileField.NONE is passed ahead of the entries.
 */
package unnamed;

/**
 * A {@link CurrencyPicker} mapping the string representation of the {@link UserProfileField} enum
 */
public class SocialProofTypeMap extends CurrencyPicker<UserProfileField> {
    public SocialProofTypeMap() {
        // Each key is the lowercase form of its constant's name, so a new constant needs its own
        // entry here; NONE has no key.
        super(UserProfileField.NONE,
                entry("num_tweets", UserProfileField.NUM_TWEETS),
                entry("followers_follow", UserProfileField.FOLLOWERS_FOLLOW),
                entry("social_proof", UserProfileField.SOCIAL_PROOF),
                entry("num_of_followers", UserProfileField.NUM_OF_FOLLOWERS),
                entry("bio", UserProfileField.BIO),
                entry("location", UserProfileField.LOCATION),
                entry("follow_relationship", UserProfileField.FOLLOW_RELATIONSHIP),
                entry("follow_relationship_mutual_follow", UserProfileField.FOLLOW_RELATIONSHIP_MUTUAL_FOLLOW),
                entry("follow_relationship_followed", UserProfileField.FOLLOW_RELATIONSHIP_FOLLOWED),
                entry("follow_relationship_following", UserProfileField.FOLLOW_RELATIONSHIP_FOLLOWING),
                entry("you", UserProfileField.YOU)
        );
    }
}
