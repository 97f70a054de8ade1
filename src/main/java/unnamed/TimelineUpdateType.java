/*
 * Enumerates three timeline update kinds: UNKNOWN, NEW_TWEETS and NAVIGATE.
 */
package unnamed;

public enum TimelineUpdateType {
    UNKNOWN,
    NEW_TWEETS,
    NAVIGATE
    ;
}
