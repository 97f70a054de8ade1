/*
 * Creates the inbox QuickActionsController by handing all 31 arguments, in the same order, to
 * TextViewFinder.createQuickActionsController. A null result is rejected by
 * Preconditions.checkNotNull, which throws NullPointerException.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;
import io.reactivex.Observer;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class InboxActionsProvider implements ProviderFactory<QuickActionsController> {
    /**
     * Only position links each parameter to the factory's slot. reportSpamUseCase (8th) and
     * inboxRepoCacheProvider (30th) share the type ActionCallback, so swapping them would still
     * compile but pass each object into the other's slot.
     */
    public static QuickActionsController create(androidx.fragment.app.FragmentActivity fragmentActivity, QuickActionsState pinInboxUseCase, InboxRequestRepository markAllReadAsSpamUseCase, ActionLauncher markAllReadAsRequestedUseCase, RequestResponder unpinInboxUseCase, MuteSettingsHelper muteConversationUseCase, ScribeAssociation2 unmuteConversationUseCase, ActionCallback reportSpamUseCase, ItemActionListener<Tweet2> blockUseCase, BoundedQueue unblockUseCase, Provider<InboxEntry> unreportSpamUseCase, ConversationControlDelegate setGroupMuteSettingUseCase, TopicInterestManager setGroupAllowJoinSettingUseCase, TweetActionsDispatcher initiateGroupInviteUseCase, CompletableAction deleteConversationUseCase, RequestDispatcher deleteRequestUseCase, DatabaseHelper2 leaveConversationUseCase, UserIdentifier removeParticipantUseCase, GroupInviteHelper setGroupNameUseCase, Observer<TweetActionContext> updateDescriptionUseCase, Navigator<?> updateIconUseCase, ParticipantLiveData addParticipantLiveData, FollowStateStore pinMessageUseCase, DraftStore3 unpinMessageUseCase, RequestAcceptor acceptRequestUseCase, TweetIntentBuilder startTrustedActivityContactsActionUseCase, FleetRepository deactivateUseCase, LazyLoadingProvider<SpacesLauncher> spacesLauncherProvider, CommunityRepository2 conversationRepositoryProvider, ActionCallback inboxRepoCacheProvider, Mapper2<PromotedTweet, String> inboxRefresherMuralProvider) {
        return Preconditions.checkNotNull(TextViewFinder.createQuickActionsController(fragmentActivity, pinInboxUseCase, markAllReadAsSpamUseCase, markAllReadAsRequestedUseCase, unpinInboxUseCase, muteConversationUseCase, unmuteConversationUseCase, reportSpamUseCase, blockUseCase, unblockUseCase, unreportSpamUseCase, setGroupMuteSettingUseCase, setGroupAllowJoinSettingUseCase, initiateGroupInviteUseCase, deleteConversationUseCase, deleteRequestUseCase, leaveConversationUseCase, removeParticipantUseCase, setGroupNameUseCase, updateDescriptionUseCase, updateIconUseCase, addParticipantLiveData, pinMessageUseCase, unpinMessageUseCase, acceptRequestUseCase, startTrustedActivityContactsActionUseCase, deactivateUseCase, spacesLauncherProvider, conversationRepositoryProvider, inboxRepoCacheProvider, inboxRefresherMuralProvider));
    }
}
