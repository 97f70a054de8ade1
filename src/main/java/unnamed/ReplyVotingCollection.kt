/*
 * Declares a collection of NftInfo items that adds nothing to CollectionBase.
 */
package unnamed

class ReplyVotingCollection : CollectionBase<NftInfo>()
