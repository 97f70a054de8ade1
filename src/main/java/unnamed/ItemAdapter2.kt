/*
 * Fixes ItemAdapter to TweetReactionTimeline items, adding no behavior.
 */
package unnamed

class ItemAdapter2 : ItemAdapter<TweetReactionTimeline>()
