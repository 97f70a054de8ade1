/*
 * Keeps the narrowcast choice of the first composer item, such as None, a colored community or a
 * handle audience, in step with arguments, user picks, reply context and async results. Most paths
 * end in applyNarrowcastType, which writes the type to the item's state and draft, recomputes
 * draft targets through the helper, hands the item back to the item manager and sets the item
 * enabled. Community, creator and permission lookups run on the io scheduler and report on the
 * main scheduler, and their results adjust canChange and the enabled flag. Every subscription sits
 * in one CompositeDisposable, disposed when the release completable finishes.
 */
package unnamed

import com.twitter.trustedfriends.TrustedFriendsMembersContentViewArgs
import com.twitter.trustedfriends.TrustedFriendsMembersContentViewResult
import com.twitter.util.user.UserIdentifier
import unnamed.NarrowcastType.ColoredNarrowcastType
import unnamed.NarrowcastType.HandleNarrowcastType
import io.reactivex.Scheduler

class NarrowcastController(
    private val itemManager: ComposerItemManager,
    private val mainThreadScheduler: Scheduler,
    private val ioScheduler: Scheduler,
    private val narrowcastHelper: NarrowcastHelper,
    private val narrowcastErrorReporter: ErrorHandler,
    private val trustedFriendsContentViewStarter: AsyncResultHandler<TrustedFriendsMembersContentViewArgs, TrustedFriendsMembersContentViewResult>,
    releaseCompletable: CompletableAction,
    private val narrowcastTypePublisher: PublishSubject<NarrowcastType>
) {
    private val disposables = CompositeDisposable()
    var listener: Listener? = null
    /**
     * Set false for a protected account at start, after a failed community load, or when
     * membership rules for a reply or loaded community forbid it.
     */
    var canChange: Boolean = true
        private set

    init {
        // Evaluated before any arguments are applied, so it depends on the item the manager
        // already holds; with no items isProtected returns false.
        canChange = !isProtected()
        disposables.add(narrowcastTypePublisher.subscribe { narrowcastType ->
            applyNarrowcastType(narrowcastType)
        })
        subscribeToResults()
        // Disposing here cancels the publisher and result subscriptions and any pending loads
        // together.
        releaseCompletable.onCompleteRun { disposables.dispose() }
    }

    /** Applies the narrowcast type from the composer [args]. */
    fun applyArguments(args: ComposerActivityArgs, userId: UserIdentifier) {
        when (val narrowcast = args.narrowcastType) {
            is ColoredNarrowcastType -> {
                // A community missing its name or color is fetched by rest id and checked for
                // membership before it is applied; onIdentifierSet is not called on that path.
                if (narrowcast.name == null || narrowcast.color == null) {
                    loadCommunity(narrowcast.restId)
                } else {
                    onIdentifierSet(userId)
                    applyNarrowcastType(narrowcast)
                }
            }
            is HandleNarrowcastType -> {
                onIdentifierSet(userId)
                applyNarrowcastType(narrowcast)
            }
            else -> onIdentifierSet(userId)
        }
    }

    /** Applies the [narrowcastType] to the [item]. */
    fun applyToItem(item: ComposerItem, narrowcastType: NarrowcastType) {
        // The type is stored on both the composer state and the draft; callers then pass the item
        // to itemManager.update.
        item.composerState.narrowcastType = narrowcastType
        item.composableDraftTweet.narrowcastType = narrowcastType
        updateDraftTargets(item, narrowcastType)
    }

    /** Sets the enabled state. */
    fun setEnabled(enabled: Boolean) {
        // Only the first item is ever touched, and nothing happens when there are no items.
        if (itemManager.itemCount() <= 0) return

        val item = itemManager.getComposerItemForIndex(0)
        item.composerState.enabled = enabled
        // A null type becomes None, so an enabled item always carries a type.
        if (item.composerState.narrowcastType == null) {
            item.composerState.narrowcastType = NarrowcastType.None
        }
        itemManager.update(item)
    }

    /** Applies the community of the reply tweet. */
    fun applyReplyCommunity(replyTweet: Tweet2) {
        // Replies without an annotation tag leave the current narrowcast as it is.
        val narrowcastTag = replyTweet.annotationTag ?: return
        val replyCommunity = ColoredNarrowcastType(
                name = narrowcastTag.name,
                restId = narrowcastTag.restId,
                color = BottomSheetType.fromCommunity(narrowcastTag).color
        )

        if (itemManager.itemCount() > 0) {
            val item = itemManager.getComposerItemForIndex(0)
            applyToItem(item, replyCommunity)
            itemManager.update(item)
            // canChange turns false when the author is a non-member of the reply's community, and
            // is left alone when there are no items.
            canChange = narrowcastTag.roleType != CommunityRole.NON_MEMBER
        }
    }

    /**
     * Returns the first item's type, or null when the manager holds no items.
     */
    fun getNarrowcastType(): NarrowcastType? {
        if (itemManager.itemCount() > 0) {
            val item = itemManager.getComposerItemForIndex(0)
            return item.composerState.narrowcastType
        }
        return null
    }

    fun selectNarrowcast(narrowcast: NarrowcastType) {
        // Community picks are checked for membership asynchronously before being applied; other
        // types apply at once.
        when (narrowcast) {
            is ColoredNarrowcastType -> {
                loadMyCommunityForNarrowcast(narrowcast)
            }
            else -> applyNarrowcastType(narrowcast)
        }
    }

    /** Resets to the default no narrowcast. */
    fun reset(userId: UserIdentifier) {
        // Applying None enables the item first; the checks below may change the enabled state
        // later when their async results arrive.
        applyNarrowcastType(NarrowcastType.None)
        if (SuperFollowFeatures.isExclusiveTweetCreationEnabled(userId)) {
            updateCreatorStatus(userId)
        }
        if (narrowcastHelper.isPremiumEnabled()) {
            checkCanUse(userId)
        }
        // Only users who can manage are set enabled here; otherwise the enabled state comes from
        // the earlier steps.
        if (narrowcastHelper.canManage(userId)) {
            setEnabled(narrowcastHelper.canManage(userId))
        }
    }

    private fun updateDraftTargets(item: ComposerItem, narrowcastType: NarrowcastType) {
        val tweet = item.composableDraftTweet.draftTweet
        // Targets depend on both the type and the current draft tweet, so they are recomputed on
        // every type change.
        item.composableDraftTweet.targets = narrowcastHelper.targetsFor(narrowcastType, tweet)
    }

    private fun checkCanUse(userId: UserIdentifier) {
        // Enabled if either the loaded answer or the helper's local check allows use; for example
        // a loaded false with a local true still enables.
        disposables.add(narrowcastHelper.loadCanUse(userId)
            .subscribeOn(ioScheduler)
            .observeOn(mainThreadScheduler)
            .subscribe({ canUse ->
                setEnabled(canUse || narrowcastHelper.canUse(userId))
            }, { throwable ->
                onMembershipError(throwable, userId)
            })
        )
    }

    private fun onMembershipError(throwable: Throwable, userId: UserIdentifier) {
        // A failed lookup falls back to the local canUse check and is reported only as a warning.
        setEnabled(narrowcastHelper.canUse(userId))
        narrowcastErrorReporter.onWarning(throwable)
    }

    private fun loadMyCommunityForNarrowcast(currentNarrowcast: ColoredNarrowcastType) {
        disposables.add(narrowcastHelper.loadCommunity(currentNarrowcast.restId)
            .subscribeOn(ioScheduler)
            .observeOn(mainThreadScheduler)
            .subscribe({ tag ->
                if (tag.roleType != CommunityRole.NON_MEMBER) {
                    // Members get the requested community applied, with canChange decided by
                    // isCommunityAllowed.
                    onCommunityLoaded(tag, currentNarrowcast)
                } else {
                    // Non-members are reset to None without reporting an error.
                    applyNarrowcastType(NarrowcastType.None)
                }
            }, { throwable ->
                onNarrowcastError(currentNarrowcast, throwable)
            })
        )
    }

    private fun loadCommunity(id: String) {
        disposables.add(narrowcastHelper.loadCommunity(id)
            .subscribeOn(ioScheduler)
            .observeOn(mainThreadScheduler)
            .subscribe({ tag ->
                selectCommunity(tag)
            }, { throwable ->
                narrowcastErrorReporter.onError(throwable)
            })
        )
    }

    private fun onNarrowcastError(currentNarrowcast: NarrowcastType, throwable: Throwable) {
        // On failure the requested community is still applied, but canChange is set false and the
        // error is reported.
        applyNarrowcastType(currentNarrowcast)
        canChange = false
        narrowcastErrorReporter.onError(throwable)
    }

    private fun onCommunityLoaded(
        community: Community2,
        narrowcastType: NarrowcastType
    ) {
        applyNarrowcastType(narrowcastType)
        canChange = isCommunityAllowed(community, narrowcastType)
    }

    /**
     * Rebuilds a colored type from the loaded tag, taking the color from the bottom sheet type,
     * then runs the membership load, which requests the same community again.
     */
    private fun selectCommunity(tag: Community2) {
        loadMyCommunityForNarrowcast(ColoredNarrowcastType(
                name = tag.name,
                restId = tag.restId,
                color = BottomSheetType.fromCommunity(tag).color))
    }

    private fun onIdentifierSet(userId: UserIdentifier) {
        // Enables first; for premium users checkCanUse may lower this once its result arrives.
        setEnabled(true)
        if (narrowcastHelper.isPremiumEnabled()) {
            checkCanUse(userId)
        }
    }

    private fun applyNarrowcastType(narrowcastType: NarrowcastType) {
        if (itemManager.itemCount() > 0) {
            val item = itemManager.getComposerItemForIndex(0)
            applyToItem(item, narrowcastType)
            itemManager.update(item)
        }
        // Runs even with no items, in which case setEnabled returns at once.
        setEnabled(true)
        // Only handle audiences notify the listener.
        if (narrowcastType is HandleNarrowcastType) {
            listener?.onHandleNarrowcast()
        }
    }

    private fun isCommunityAllowed(
        community: Community2,
        narrowcastType: NarrowcastType
    ) = (community.roleType != CommunityRole.NON_MEMBER
            && (!isProtected() || !narrowcastHelper.isNarrowcastAvailable(narrowcastType)))

    private fun isProtected(): Boolean {
        val item = if (itemManager.itemCount() > 0) {
            itemManager.getComposerItemForIndex(0)
        } else {
            return false
        }
        // A missing account or user counts as not protected.
        return item.composerState.account?.user?.isProtected ?: false
    }

    private fun subscribeToResults() {
        // Results with a nonzero rest id become a handle narrowcast on the first item, named from
        // the account's session name or an empty string; results with rest id 0 or arriving with
        // no items are ignored.
        disposables.add(
                trustedFriendsContentViewStarter.observeResult()
                        .subscribe { result ->
                            if (result.restId != 0L && itemManager.itemCount() > 0) {
                                val item = itemManager.getComposerItemForIndex(0)
                                applyNarrowcastType(
                                        HandleNarrowcastType(
                                                restId = result.restId,
                                                screenName = null,
                                                name = item.composerState.account?.sessionName ?: ""
                                        )
                                )
                            }
                        })
    }

    private fun updateCreatorStatus(userId: UserIdentifier) {
        disposables.add(CreatorRepository.from(userId).isCreator()
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe { creator ->
                    narrowcastHelper.setCreatorEnabled(creator)
                    // Creators, premium users and managers are enabled; for example a non-creator
                    // with premium still gets true.
                    setEnabled(creator || narrowcastHelper.isPremiumEnabled() || narrowcastHelper.canManage(userId))
                })
    }

    interface Listener {
        fun onHandleNarrowcast()
    }

}
