/*
 * Enumerates exactly two promoted features: audio space tickets and super follows.
 */
package unnamed

enum class PromotedFeature {
    AudioSpaceTickets,

    SuperFollows
}
