package unnamed

/**
 * An effect of the join-to-reply flow, which a screen's effect subscription picks out of its view model's effects (`ModelEffectSubscription`); declares no members, as no caller reads one.
 */
interface JoinToReplyEffect
