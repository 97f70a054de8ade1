/*
 * Twelve constants naming user profile fields, including NONE, YOU, and four follow-relationship
 * values.
 */
package unnamed;

public enum UserProfileField {
    NONE,
    NUM_TWEETS,
    FOLLOWERS_FOLLOW,
    SOCIAL_PROOF,
    NUM_OF_FOLLOWERS,
    BIO,
    LOCATION,
    FOLLOW_RELATIONSHIP,
    FOLLOW_RELATIONSHIP_MUTUAL_FOLLOW,
    FOLLOW_RELATIONSHIP_FOLLOWED,
    FOLLOW_RELATIONSHIP_FOLLOWING,
    YOU
}
