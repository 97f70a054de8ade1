/*
 * Static factory methods that build view binders, descriptors, scopes and repositories for a
 * dependency graph. Many follow one order: fetch a declarations or overrides object from
 * SubgraphLookup, null-check parameters with Intrinsics, then dereference the looked-up object
 * with getClass() so a missing registration fails as a NullPointerException, and finally construct
 * the product from the arguments. The looked-up object is not used beyond that check. The
 * remaining methods skip the lookup and only wrap a binder with a view factory, build a descriptor
 * or assemble a scope or graph.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.twitter.explore.immersive.di.ImmersiveViewBinderRetainedSubgraph;
import com.twitter.explore.immersive.di.view.ExploreImmersiveViewSubgraph;
import com.twitter.explore.immersive.ui.chrome.ImmersiveChromeViewDelegateBinder;
import com.twitter.explore.immersive.ui.playbackcontrol.PlaybackControlViewDelegateBinder;
import com.twitter.explore.page.di.view.ExploreImmersiveTimelineTweetViewSubgraph;
import com.twitter.profilemodules.repository.di.ProfileModuleRepositoryRetainedSubgraph;
import com.twitter.profilemodules.repository.di.StringIdMapper;
import com.twitter.rooms.audiospace.usersgrid.di.RoomUserItemBindersViewSubgraph;
import com.twitter.subscriptions.core.UndoSendViewDelegateBinder;
import com.twitter.subscriptions.core.di.UndoSendViewSubgraph;
import com.twitter.tweetview.core.TweetViewViewModel;
import com.twitter.tweetview.core.di.TweetViewBinderViewSubgraph;
import com.twitter.tweetview.core.ui.ConstraintsViewDelegateBinder;
import com.twitter.tweetview.core.ui.TweetViewViewStubDelegateBinder;
import com.twitter.tweetview.core.ui.badge.BadgeViewDelegateBinder;
import com.twitter.tweetview.core.ui.conversationcontrols.ConversationControlsViewDelegateBinder;
import com.twitter.tweetview.core.ui.userimage.UserImageViewDelegateBinder;
import com.twitter.tweetview.focal.di.FocalTweetViewBinderSubgraph;
import com.twitter.tweetview.focal.ui.contenthost.FocalTweetContentHostContainerViewDelegateBinder;
import com.twitter.tweetview.screenshot.core.di.TweetScreenshotGeneratorDependencySubgraph;
import com.twitter.ui.list.ListPresentationSubgraph;
import com.twitter.util.user.UserIdentifier;
import io.reactivex.subjects.BehaviorSubject;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ExploreBindingProviders implements hwl {
    /**
     * Every parameter except scope and fragment is checked. fragment is dereferenced to read its
     * owner, which is then checked as well. A fresh ImmersiveTimelineFactory(0) fills the factory
     * slot between timelineIdentifier and viewLifecycle in the host constructor.
     */
    public static ExploreImmersiveTimelineHost createExploreImmersiveTimelineViewHost(ActivityBase scope, ScribeAssociation association, ScribeAssociation prevScreenScribeAssociation, AppUserManager userManager, ViewHost viewHost, TimelineIdentifier timelineIdentifier, ViewLifecycle viewLifecycle, InjectedFragment fragment, ExploreImmersiveDetailsItem exploreImmersiveDetailsItem, ExploreImmersiveItem exploreImmersiveItem) {
        ExploreImmersiveTimelineTweetViewSubgraph.BindingOverrides bindingOverrides = (ExploreImmersiveTimelineTweetViewSubgraph.BindingOverrides) SubgraphLookup.get(ExploreImmersiveTimelineTweetViewSubgraph.BindingOverrides.class);
        Intrinsics.checkNotNullParameter(association, "association");
        Intrinsics.checkNotNullParameter(prevScreenScribeAssociation, "prevScreenScribeAssociation");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(viewHost, "viewHost");
        Intrinsics.checkNotNullParameter(timelineIdentifier, "timelineIdentifier");
        Intrinsics.checkNotNullParameter(viewLifecycle, "viewLifecycle");
        Intrinsics.checkNotNullParameter(exploreImmersiveDetailsItem, "exploreImmersiveDetailsItem");
        Intrinsics.checkNotNullParameter(exploreImmersiveItem, "exploreImmersiveItem");
        bindingOverrides.getClass();
        ImmersiveTimelineFactory timelineFactory = new ImmersiveTimelineFactory(0);
        UserIdentifier owner = fragment.owner;
        Intrinsics.checkNotNullExpressionValue(owner, "fragment.owner");
        ExploreImmersiveTimelineHost exploreImmersiveTimelineViewHost = new ExploreImmersiveTimelineHost(scope, association, prevScreenScribeAssociation, userManager, viewHost, timelineIdentifier, timelineFactory, viewLifecycle, owner, exploreImmersiveDetailsItem, exploreImmersiveItem);
        return exploreImmersiveTimelineViewHost;
    }

    /**
     * resourceProvider, linkClickListener and activity must be non-null but are not passed on; the
     * binding pairs only the binder with a new UndoSendViewFactory(0).
     */
    public static DelegateBinding createUndoSendViewDelegate(UndoSendViewDelegateBinder undoSendViewDelegateBinder, ResourceProvider resourceProvider, LinkClickListener linkClickListener, Activity activity) {
        UndoSendViewSubgraph.BindingDeclarations bindingDeclarations = (UndoSendViewSubgraph.BindingDeclarations) SubgraphLookup.get(UndoSendViewSubgraph.BindingDeclarations.class);
        Intrinsics.checkNotNullParameter(undoSendViewDelegateBinder, "binder");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(linkClickListener, "linkClickListener");
        Intrinsics.checkNotNullParameter(activity, "activity");
        bindingDeclarations.getClass();
        DelegateBinding undoSendView = new DelegateBinding<>(undoSendViewDelegateBinder, new UndoSendViewFactory(0));
        return undoSendView;
    }

    public static ConstraintsViewDelegateBinder createConstraintsViewDelegateBinder() {
        // The integer is handed unchanged to the binder's constructor; no lookup or checks run
        // here.
        return new ConstraintsViewDelegateBinder(2131624371);
    }

    public static BundleArgs createBundleViewModel(RetainedArgs args) {
        // Copies the bundle reference out of the retained args; args itself is not null-checked
        // and must be non-null.
        Bundle bundleValue = args.bundle;
        return new BundleArgs(bundleValue);
    }

    public static ImmersiveBinderState createImmersiveViewDelegate() {
        ((ImmersiveViewBinderRetainedSubgraph.BindingDeclarations) SubgraphLookup.get(ImmersiveViewBinderRetainedSubgraph.BindingDeclarations.class)).getClass();
        // A new binder state is created on each call rather than reused.
        ImmersiveBinderState binder = new ImmersiveBinderState();
        return binder;
    }

    public static ListPresentation createListPresentationItem() {
        ((ListPresentationSubgraph.BindingDeclarations) SubgraphLookup.get(ListPresentationSubgraph.BindingDeclarations.class)).getClass();
        // Each call builds a new presentation with a null constructor argument and no parameter
        // checks.
        ListPresentation listPresentationViewDelegate = new ListPresentation(null);
        return listPresentationViewDelegate;
    }

    public static UserScope createCurrentUserScope(ScopeOwner owner, ScopeObjectGraphFactory scopeObjectGraphFactory, UserIdentifier userId, ReleaseCompletable releaseCompletable) {
        // Resolves the object graph registered for userId; the scope built below draws its
        // subgraph and bindings from that graph.
        UserGraph objectGraph = UserObjectGraphs.forUser(userId).getGraph();
        // One ScopedBindings instance is shared by the provider and the disposer on the next line,
        // so both act on the same bindings object.
        ScopedBindings bindings = new ScopedBindings<>(BindingDefaults.DEFAULT, objectGraph.getSubgraphProvider(UserSubgraph.class).get(), objectGraph.getBinding(UserSubgraph.Bindings.class));
        UserScope currentUserScope = new UserScope(owner, scopeObjectGraphFactory, new ScopedBindingsProvider(bindings), new ScopedBindingsDisposer(bindings), releaseCompletable);
        return currentUserScope;
    }

    public static ExploreImmersivePage createExploreImmersiveView(ViewModelFactories factories, boolean isMediaAsset) {
        ExploreImmersiveViewSubgraph.BindingDeclarations bindingDeclarations = (ExploreImmersiveViewSubgraph.BindingDeclarations) SubgraphLookup.get(ExploreImmersiveViewSubgraph.BindingDeclarations.class);
        Intrinsics.checkNotNullParameter(factories, "factories");
        bindingDeclarations.getClass();
        // isMediaAsset is a primitive, so it needs no null check and is passed straight through.
        ExploreImmersivePage page = new ExploreImmersivePage(factories, isMediaAsset);
        return page;
    }

    public static DelegateBinding createBadgeViewDelegateBinder(BadgeViewDelegateBinder binder) {
        // Unlike the user-image binding, the view factory here is a shared constant, so every call
        // reuses the same factory object.
        DelegateBinding badgeViewDelegate = new DelegateBinding<>(binder, BadgeViewFactories.BADGE_VIEW);
        return badgeViewDelegate;
    }

    /**
     * Re-keys a binder map. Each entry's key is cast to SimpleBinderMapKey and rebuilt as a
     * BinderLookupKey from its viewModelKey and binderKey, and its value is cast to hwl. A key of
     * another type throws ClassCastException. If two entries produce equal lookup keys, the later
     * put replaces the earlier one. An empty map yields an empty HashMap.
     */
    public static HashMap toHashMap(BinderMap list) {
        HashMap hashMap = new HashMap<>();
        for (Map.Entry entry : (EntryIterable<Map.Entry>) list.entries()) {
            hashMap.put(new BinderLookupKey(((SimpleBinderMapKey) (BinderMapKey) entry.getKey()).viewModelKey, ((SimpleBinderMapKey) (BinderMapKey) entry.getKey()).binderKey), (hwl) entry.getValue());
        }
        return hashMap;
    }

    public static ViewBinderDescriptor createTweetPreviewActionItem() {
        ViewBinderDescriptor actionView = TweetViewBinderViewSubgraph.descriptorFor(TweetViewViewStubDelegateBinder.class, "tweet_preview_action");
        return actionView;
    }

    /**
     * Turns the dispatcher's user stream into a stream of string ids, with FunctionAdapter(16,
     * StringIdMapper.INSTANCE) as the mapping function. The checked mapped stream and a new
     * BehaviorSubject together form the repository.
     */
    public static ProfileModuleRepository createProfileModuleRepository(ProfileUserDispatcher profileUserDispatcher) {
        ProfileModuleRepositoryRetainedSubgraph.BindingDeclarations bindingDeclarations = (ProfileModuleRepositoryRetainedSubgraph.BindingDeclarations) SubgraphLookup.get(ProfileModuleRepositoryRetainedSubgraph.BindingDeclarations.class);
        Intrinsics.checkNotNullParameter(profileUserDispatcher, "profileUserDispatcher");
        bindingDeclarations.getClass();
        StringIdMapper stringIdMapper = StringIdMapper.INSTANCE;
        FunctionAdapter mapper = new FunctionAdapter(16, stringIdMapper);
        EventStream map = profileUserDispatcher.observable.map(mapper);
        Intrinsics.checkNotNullExpressionValue(map, "profileUserDispatcher.ob\u2026ble().map { it.stringId }");
        // BehaviorSubject.create() starts with no value, so subscribers receive nothing until a
        // value is pushed into it.
        ProfileModuleRepository profileModuleRepository = new ProfileModuleRepository(map, BehaviorSubject.<Boolean>create());
        return profileModuleRepository;
    }

    public static RetainedGraph createHandlerWithInit(RetainedArgs args) {
        // GraphPreconditions.check runs on the graph before GraphInitializer.initialize, and that
        // same graph object is returned.
        RetainedGraph handler = RetainedGraphs.forKey(args.key);
        GraphPreconditions.check(handler);
        GraphInitializer.initialize(handler);
        return handler;
    }

    /**
     * Returns nothing: the only work is the declarations lookup and the non-null check on bound,
     * either of which can throw.
     */
    public static void initTweetScreenshotGenerator(BoundDependency bound) {
        TweetScreenshotGeneratorDependencySubgraph.BindingDeclarations bindingDeclarations = (TweetScreenshotGeneratorDependencySubgraph.BindingDeclarations) SubgraphLookup.get(TweetScreenshotGeneratorDependencySubgraph.BindingDeclarations.class);
        Intrinsics.checkNotNullParameter(bound, "bound");
        bindingDeclarations.getClass();
    }

    public static ItemBinderAdapter createRoomUserItemBinders(CollectionProvider collectionProvider, ViewBinderDirectory viewBinderDirectory, ReleaseCompletable releaseCompletable) {
        RoomUserItemBindersViewSubgraph.BindingDeclarations bindingDeclarations = (RoomUserItemBindersViewSubgraph.BindingDeclarations) SubgraphLookup.get(RoomUserItemBindersViewSubgraph.BindingDeclarations.class);
        Intrinsics.checkNotNullParameter(collectionProvider, "collectionProvider");
        Intrinsics.checkNotNullParameter(viewBinderDirectory, "viewBinderDirectory");
        Intrinsics.checkNotNullParameter(releaseCompletable, "releaseCompletable");
        bindingDeclarations.getClass();
        // The three checked arguments are passed straight to a new adapter on each call.
        ItemBinderAdapter coreUserDelegateBinder = new ItemBinderAdapter<>(collectionProvider, viewBinderDirectory, releaseCompletable);
        return coreUserDelegateBinder;
    }

    /**
     * Builds a descriptor from the default binder type, a class-and-label key for
     * ImmersiveChromeViewDelegateBinder labelled "ImmersiveChromePortrait", and a view model key
     * for TweetViewViewModel. createPlaybackControlRewindItem has the same shape with another
     * binder class and label.
     */
    public static ViewBinderDescriptor createImmersiveChromePortraitItem() {
        ((ExploreImmersiveViewSubgraph.BindingDeclarations) SubgraphLookup.get(ExploreImmersiveViewSubgraph.BindingDeclarations.class)).getClass();
        BinderType type = BinderType.Default.INSTANCE;
        BinderKey labelKey = new BinderKey.ForClass(ImmersiveChromeViewDelegateBinder.class, "ImmersiveChromePortrait");
        ViewBinderDescriptor item = new ViewBinderDescriptor(new ViewModelKey(TweetViewViewModel.class, ""), labelKey, type);
        return item;
    }

    public static DelegateBinding createUserImageViewDelegateBinder(UserImageViewDelegateBinder binder) {
        // A new UserImageViewFactory(0) is created for each binding, unlike the shared factory
        // constants used for the badge and conversation-controls bindings.
        DelegateBinding userImage = new DelegateBinding<>(binder, new UserImageViewFactory(0));
        return userImage;
    }

    public static ViewBinderDescriptor createFocalTweetContentHost() {
        // The label argument is null here, whereas createTweetPreviewActionItem passes a label
        // string.
        ViewBinderDescriptor contentHost = FocalTweetViewBinderSubgraph.descriptorFor(FocalTweetContentHostContainerViewDelegateBinder.class, null);
        return contentHost;
    }

    public static ViewBinderDescriptor createPlaybackControlRewindItem() {
        ((ExploreImmersiveViewSubgraph.BindingDeclarations) SubgraphLookup.get(ExploreImmersiveViewSubgraph.BindingDeclarations.class)).getClass();
        BinderType type = BinderType.Default.INSTANCE;
        BinderKey labelKey = new BinderKey.ForClass(PlaybackControlViewDelegateBinder.class, "PlaybackControlRewind");
        ViewBinderDescriptor item = new ViewBinderDescriptor(new ViewModelKey(TweetViewViewModel.class, ""), labelKey, type);
        return item;
    }

    public static DelegateBinding createConversationControlsViewDelegateBinder(ConversationControlsViewDelegateBinder binder) {
        // Reuses the shared CONVERSATION_CONTROLS_VIEW factory constant for every binding.
        DelegateBinding conversationControlsViewDelegate = new DelegateBinding<>(binder, ConversationControlsViewFactories.CONVERSATION_CONTROLS_VIEW);
        return conversationControlsViewDelegate;
    }
}
