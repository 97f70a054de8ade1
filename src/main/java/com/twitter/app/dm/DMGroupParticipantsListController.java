/*
 * Drives the list of a conversation's participants. The constructor restores or initialises the
 * selection state, builds the adapter and starts a loader queried by the source tag, and each
 * loader result rebuilds the shown users and the selected ids. Item taps from the adapter route to
 * follow toggling, opening a profile or selecting a user, and outcomes reach the host through
 * Callbacks. Follow and unfollow update the view and the shared participant cache before enqueuing
 * the request, and the request listener rewrites the cache if it fails. The participant cache is
 * shared with the adapter and is saved together with selectedUserIds by the SavedState class.
 */
package com.twitter.app.dm;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.loader.app.LoaderManager;

import com.twitter.savedstate.StateRestorer;
import com.twitter.ui.user.UserView;
import com.twitter.util.user.UserIdentifier;

import java.util.Map;

import unnamed.ActionList;
import unnamed.AdapterWrapper;
import unnamed.AndroidIds;
import unnamed.AnalyticsLogger2;
import unnamed.AttrResolver;
import unnamed.BehaviorSubject;
import unnamed.ClientEventBuilder;
import unnamed.Controller;
import unnamed.ContextProvider;
import unnamed.ConversationParticipantsLoader;
import unnamed.DatabaseHelper;
import unnamed.DrawableIds5;
import unnamed.FollowManager;
import unnamed.FollowRequest;
import unnamed.ItemList4;
import unnamed.MapChecks;
import unnamed.MapFactory;
import unnamed.MediaResponse2;
import unnamed.ObjectUtils;
import unnamed.Participant;
import unnamed.ParticipantArgs;
import unnamed.ParticipantsAdapter;
import unnamed.Preconditions2;
import unnamed.ProfileViewIds;
import unnamed.RequestDispatcher;
import unnamed.ScrollingRecyclerList;
import unnamed.SelectedUser;
import unnamed.SelectedUserFactory;
import unnamed.TabAttrIds;
import unnamed.TwitterUser;
import unnamed.UnfollowRequest;

@Controller
public class DMGroupParticipantsListController {
    private final Context context;
    private final UserIdentifier userIdentifier;
    private final ParticipantsAdapter adapter;
    private final Callbacks callbacks;
    private final LoaderManager loaderManager;
    private final ConversationParticipantsLoader participantsLoader;
    private final RequestDispatcher requestManager;
    private final DatabaseHelper settings;
    private final String sourceTag;
    private final int listType;
    private final ContextProvider contextProvider;
    /**
     * Ids of the loaded participants, also sent as preselected items when adding participants.
     * They start from the args or saved state and are replaced on every loader result or reset.
     */
    long[] selectedUserIds;
    /**
     * Holds per-user pending, following and selected marks. It is created or restored before
     * createAdapter, so the adapter receives this same instance.
     */
    FollowManager participantCache;
    /**
     * Whether each loaded user is protected. It is filled in applyParticipants and read by
     * followUser to choose pending over following.
     */
    private final Map<UserIdentifier, Boolean> followStates = MapFactory.newMap();

    public interface Callbacks {
        void onParticipantCountChanged(int sizeExcludeMembersWhoLeft, boolean isUserInConversation);

        void onLaunchIntent(Intent intent);

        void onRemoveIntent(Intent intent);

        void onUserNameTapped(long userId, String userName);

        void onUserSelected(SelectedUser selectedUser);
    }

    public DMGroupParticipantsListController(Context context, UserIdentifier userIdentifier,
                                             LoaderManager loaderManager, ScrollingRecyclerList recyclerView, Bundle savedInstanceState,
                                             ParticipantArgs args, Callbacks callbacks) {
        this(context, userIdentifier, loaderManager, recyclerView, savedInstanceState, args, callbacks,
                RequestDispatcher.getInstance(), DatabaseHelper.forUser(userIdentifier), ContextProvider.create());
    }

    protected DMGroupParticipantsListController(Context context, UserIdentifier userIdentifier,
                                                LoaderManager loaderManager, ScrollingRecyclerList recyclerView, Bundle savedInstanceState,
                                                ParticipantArgs args, Callbacks callbacks, RequestDispatcher requestManager,
                                                DatabaseHelper settings, ContextProvider contextProvider) {
        this.context = context;
        this.userIdentifier = userIdentifier;
        this.callbacks = callbacks;
        this.loaderManager = loaderManager;
        this.requestManager = requestManager;
        this.settings = settings;
        this.contextProvider = contextProvider;
        // Restoring must happen before createAdapter, which hands participantCache to the adapter.
        // Without saved state, the ids come from the args and a new cache is made.
        if (savedInstanceState == null) {
            selectedUserIds = args.getSelectedUserIds();
            participantCache = new FollowManager();
        } else {
            StateRestorer.restoreFromBundle(this, savedInstanceState);
        }
        // A null source tag fails here. The tag is later the loader query and is passed on when
        // opening the remove members screen.
        this.sourceTag = Preconditions2.checkNotNull(args.getSourceTag());
        this.listType = args.getListType();
        // listType is assigned first because createAdapter reads it.
        this.adapter = createAdapter();
        recyclerView.setAdapter(new AdapterWrapper<>(adapter));
        this.participantsLoader = createLoader();
        // Loading starts during construction, so the listener from createLoader can call
        // applyParticipants as soon as the loader delivers.
        this.participantsLoader.load();
    }

    private ParticipantsAdapter createAdapter() {
        return new ParticipantsAdapter(context,
                AttrResolver.resolve(context, TabAttrIds.TAB_INDICATOR, DrawableIds5.iconMedium),
                (view, userId, action) -> onItemAction(view, userId, action),
                (cursor, view) -> onViewClick(cursor, view),
                participantCache, null, listType);
    }

    /**
     * Only UserView rows are handled; clicks on any other view type are ignored.
     */
    private void onViewClick(Cursor cursor, View view) {
        if (view instanceof UserView) {
            onUserClick((UserView) ObjectUtils.requireNotNull(view));
        }
    }

    void saveState(Bundle bundle) {
        new DMGroupParticipantsListController$SavedState<>(this).saveToBundle(bundle);
    }

    void onUserClick(UserView userView) {
        AnalyticsLogger2.log(new ClientEventBuilder().setEventName("messages:view_participants:user_list:user:click"));
        // A user with no pending state in the cache gets -1, which is passed on in the selected
        // user.
        Integer promotedState = Preconditions2.defaultIfNull(Preconditions2.checkNotNull(participantCache)
                .getPendingState(userView.getUserId()), -1);
        callbacks.onUserSelected(SelectedUserFactory.create(userView.getUserIdentifier(), userView.getUserName(),
                userView.getPromotedContent(), null, promotedState, null, null));
    }

    /**
     * Passes the current participant ids so the add screen shows them as already chosen.
     */
    void openAddParticipants() {
        Intent intent = new Intent(context, DMAddParticipantsActivity.class)
                .putExtra("preselected_items", selectedUserIds);
        callbacks.onLaunchIntent(intent);
    }

    /**
     * Decides by the view's current following flag, so the view must reflect the last optimistic
     * change.
     */
    void toggleFollow(long userId, UserView userView) {
        if (userView.isFollowing()) {
            unfollowUser(userId, userView);
        } else {
            followUser(userId, userView);
        }
    }

    /**
     * Only a change marks the user and refreshes the adapter; selecting a user already selected at
     * that position does nothing.
     */
    void selectUser(long userId, int position) {
        if (!Preconditions2.checkNotNull(participantCache).isSelected(userId, position)) {
            participantCache.select(userId, position);
            adapter.notifyDataSetChanged();
        }
    }

    void openRemoveMembers() {
        AnalyticsLogger2.log(new ClientEventBuilder().setEventName("messages:view_participants:nav_bar:remove_members:click"));
        // Reopens the participants screen with list type 1 and the same source tag. There, members
        // who left are not listed, and the screen gets the Members title.
        Intent intent = new Intent(context, DMViewGroupParticipantsActivity.class)
                .putExtras(new ParticipantArgs.Builder()
                        .setListType(1)
                        .setSourceTag(sourceTag)
                        .withDefaults()
                        .toBundle());
        callbacks.onRemoveIntent(intent);
    }

    private void onItemAction(final UserView userView, final long userId, int action) {
        // Any action other than toggle follow or open profile is handled as a plain user click.
        if (action == AndroidIds.ACTION_TOGGLE_FOLLOW) {
            toggleFollow(userId, userView);
        } else if (action == ProfileViewIds.ACTION_OPEN_PROFILE) {
            openUserProfile(userId, userView.getUserName());
        } else {
            onUserClick(userView);
        }
    }

    void openUserProfile(long userId, String userName) {
        callbacks.onUserNameTapped(userId, userName);
    }

    private void followUser(final long userId, final UserView userView) {
        AnalyticsLogger2.log(new ClientEventBuilder().setEventName("messages:view_participants:user_list:user:follow"));
        // A user with no entry in followStates is treated as not protected. Protected users are
        // marked pending, while others show as following at once.
        Boolean isProtected = followStates.get(UserIdentifier.fromId(userId));
        Preconditions2.checkNotNull(participantCache);
        if (isProtected != null && isProtected) {
            participantCache.markPending(userId);
            userView.setIsPending(true);
        } else {
            userView.setIsFollowing(true);
            participantCache.markFollowing(userId);
        }
        // The request is enqueued after the local change. On failure, the listener marks the user
        // pending in the cache and refreshes the adapter.
        requestManager.enqueue(new FollowRequest(context, userIdentifier, userId, userView.getPromotedContent(),
                settings, BehaviorSubject.of(TwitterUser.TwitterUserBuilder.class), contextProvider)
                .withListener(new MediaResponse2.Listener<FollowRequest>() {
                    @Override
                    public void onComplete(FollowRequest operation) {
                        // Undo the optimistic state change
                        if (!operation.getResult().success) {
                            Preconditions2.checkNotNull(participantCache).markPending(userId);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    private ConversationParticipantsLoader createLoader() {
        ConversationParticipantsLoader loader =
                new ConversationParticipantsLoader(context, loaderManager, userIdentifier, 1);
        // onResult rebuilds the list from the delivered participants, and onReset clears both the
        // ids and the shown users.
        loader.setListener(new ConversationParticipantsLoader.Listener() {
            @Override
            public void onResult(ItemList4<Participant> list) {
                DMGroupParticipantsListController.this.applyParticipants(list);
            }

            @Override
            public void onReset() {
                DMGroupParticipantsListController.this.refreshSelection();
            }
        });
        loader.setQuery(sourceTag);
        return loader;
    }

    private void unfollowUser(final long userId, final UserView userView) {
        // Unlike followUser, this logs no event and refreshes the adapter at once. The user stays
        // marked pending while the request runs, and a failed request marks them following again.
        userView.setIsFollowing(false);
        adapter.notifyDataSetChanged();
        Preconditions2.checkNotNull(participantCache).markPending(userId);
        requestManager.enqueue(new UnfollowRequest(context, userIdentifier, userId, userView.getPromotedContent(),
                settings, BehaviorSubject.of(TwitterUser.class), contextProvider)
                .withListener(new MediaResponse2.Listener<UnfollowRequest>() {
                    @Override
                    public void onComplete(UnfollowRequest operation) {
                        // Undo the optimistic state change
                        if (!operation.getResult().success) {
                            Preconditions2.checkNotNull(participantCache).markFollowing(userId);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    /**
     * Example: three participants, one of whom left. With list type 0 all three are shown,
     * otherwise two. Either way, selectedUserIds holds all three ids and the callback receives a
     * count of three.
     */
    private void applyParticipants(ItemList4<Participant> participantsList) {
        boolean isUserInConversation = false;
        ActionList participantIds = ActionList.newListWithCapacity(participantsList.getSize());
        ActionList participants = ActionList.newListWithCapacity(participantsList.getSize());
        for (Participant participant : participantsList) {
            // Entries with no user are skipped entirely, so they add no id, no follow state and no
            // row.
            if (participant != null && participant.user != null) {
                participantIds.add(participant.userId);
                followStates.put(participant.user.userIdentifier, participant.user.isProtected);
                if (participant.left) {
                    // Members who left are only listed for list type 0
                    if (listType == 0) {
                        participants.add(participant.user);
                    }
                } else {
                    // The signed-in user counts as in the conversation only when present and not
                    // marked as having left.
                    if (participant.userId == userIdentifier.getId()) {
                        isUserInConversation = true;
                    }
                    participants.add(participant.user);
                }
            }
        }
        selectedUserIds = MapChecks.toLongArray(participantIds.toList());
        adapter.setUsers(participants.toList());
        callbacks.onParticipantCountChanged(participantIds.size(), isUserInConversation);
    }

    /**
     * Runs when the loader resets, emptying both the ids and the adapter so no stale participants
     * stay on screen.
     */
    private void refreshSelection() {
        selectedUserIds = MapChecks.toLongArray(ActionList.newList());
        adapter.setUsers(ActionList.newList());
    }
}
