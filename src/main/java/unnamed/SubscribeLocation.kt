/*
 * Pairs each subscribe entry point with a fixed location string.
 */
package unnamed

enum class SubscribeLocation(val subscribeLocation: String) {
    Publication("twitter-publication-card"),
    Issue("twitter-issue-card"),
    ProfileModule("twitter-profile"),
    Base("")
}
