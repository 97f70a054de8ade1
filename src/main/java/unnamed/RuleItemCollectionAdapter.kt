/*
 * Specialises ItemAdapter to SpaceShareContent and passes its three constructor arguments straight
 * through, adding no behaviour of its own.
 */
package unnamed

class RuleItemCollectionAdapter(itemCollectionProvider : CommunityRuleListAdapter,
                                itemBinderDirectory: SpaceShareContentItemBinder,
                                releaseCompletable: CompletableAction):
    ItemAdapter<SpaceShareContent>(itemCollectionProvider, itemBinderDirectory, releaseCompletable)
