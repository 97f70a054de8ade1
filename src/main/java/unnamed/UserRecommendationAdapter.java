/*
 * Binds a recommended user to one of two view holder layouts and keeps the row's checked state in
 * step with the selection held in RecommendationsStore. A click only toggles the user's id in the
 * store; the store's stream of selected-id sets then drives setChecked, so the UI follows the
 * store rather than the click. Subscriptions made in bind are gathered and cleared in unbind, so
 * each bind without an unbind in between leaves an extra live subscription updating this holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.twitter.onboarding.ocf.userrecommendation.userrecommendationlist.RecommendationsStore;
import com.twitter.onboarding.ocf.userrecommendation.userrecommendationlist.UserItem;
import com.twitter.ui.user.UserSocialView;
import com.twitter.ui.user.UserView;

import java.util.Set;
import io.reactivex.disposables.CompositeDisposable;

public class UserRecommendationAdapter implements TopicViewHolder<UserItem> {
    /**
     * Collects the selection subscriptions added on each bind; clear in unbind disposes them and
     * leaves the container ready for the next bind.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private final RecommendationViewHolder viewHolder;
    private final RecommendationsStore recommendations;

    /**
     * Type 2 selects the follow-button holder; every other type value gets the checkbox holder.
     */
    public static RecommendationViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        return type == 2 ? new FollowRecommendationViewHolder(inflater, parent) : new UserRecommendationViewHolder(inflater, parent);
    }

    public UserRecommendationAdapter(RecommendationViewHolder context, RecommendationsStore store) {
        viewHolder = context;
        recommendations = store;
    }

    /**
     * Whether the id is in the current selection decides the direction: a selected id is removed
     * and an unselected one is added. The clicked view is ignored.
     */
    private void toggleSelected(TwitterUser user, View clicked) {
        if (recommendations.getSelectedUserIds().contains(user.getId()))
            recommendations.removeSelectedUser(user.getId());
        else
            recommendations.addSelectedUser(user.getId());
    }

    private void updateChecked(TwitterUser user, Set<Long> userIds) throws Exception {
        viewHolder.setChecked(userIds.contains(user.getId()));
    }

    @Override
    public View getView() {
        return viewHolder.getHeldView();
    }

    @Override
    public void bind(UserItem boundUser) {
        UserSocialView userView = viewHolder.getUserView();
        // The user shown comes from the item's nested user, while the social proof's user id is
        // taken from that wrapper rather than from the TwitterUser.
        TwitterUser twitterUser = boundUser.user.twitterUser;
        userView.setUser(twitterUser);
        userView.setProfileDescription(twitterUser.profileDescription);
        userView.setSocialProof(new SocialProof.Builder().setProofType(50).setUserId(boundUser.user.socialProofUserId).setDisplayType(50).build());
        userView.setHighlighted(false);

        final UserRecommendationAdapter adapter = this;
        viewHolder.setClickListener(e -> adapter.toggleSelected(twitterUser, e));
        // Each emission carries the whole selected-id set, and this row reads only its own user's
        // membership from it.
        subscriptions.add(recommendations.selectedUserIdsChanges()
                .subscribe(userIds -> {
                    adapter.updateChecked(twitterUser, userIds);
                }));
    }

    @Override
    public void unbind() {
        subscriptions.clear();
    }

    public static class FollowRecommendationViewHolder implements RecommendationViewHolder {
        private final FollowableUserBinding binding;

        /**
         * Follow visibility is set to 0 once at construction, before any click listener is
         * attached.
         */
        public FollowRecommendationViewHolder(LayoutInflater inflater, ViewGroup parent) {
            binding = FollowableUserBinding.inflate(inflater, parent);
            UserSocialView userView = binding.getUserView();
            userView.setFollowVisibility(0);
        }

        @Override
        public void setClickListener(View.OnClickListener clickListener) {
            UserSocialView userView = binding.getUserView();
            // Adapts the follow-button callback, which supplies a view, an id and an index, to a
            // plain OnClickListener; only the view is forwarded.
            userView.setFollowButtonClickListener((userView1, id, index) -> FollowRecommendationViewHolder.dispatchClick(clickListener, userView1, id, index));
        }

        private static void dispatchClick(View.OnClickListener clickListener, UserView user, long userId, int index) {
            clickListener.onClick(user);
        }

        @Override
        public UserSocialView getUserView() {
            return binding.getUserView();
        }

        @Override
        public View getHeldView() {
            return binding.getHeldView();
        }

        /**
         * For this holder, checked means the follow button's following flag, not a checkbox.
         */
        @Override
        public void setChecked(boolean isFollowing) {
            binding.getUserView().setIsFollowing(isFollowing);
        }
    }

    public static class UserRecommendationViewHolder extends BaseViewHolder2 implements RecommendationViewHolder {
        private final UserSocialView userView;

        public UserRecommendationViewHolder(LayoutInflater inflater, ViewGroup parent) {
            // Inflates without attaching to the parent, then finds the user view by id and casts
            // it, so the layout must contain a UserSocialView under that id.
            super(inflater.inflate(UserRecommendationLayouts.userRecommendationItem, parent, false));
            userView = (UserSocialView) getHeldView().findViewById(UserRecommendationIds.userSocialView);
        }

        @Override
        public UserSocialView getUserView() {
            return userView;
        }

        /**
         * The checkbox and the whole row share one listener, so tapping either toggles the
         * selection; the null check fails fast if the view has no checkbox.
         */
        @Override
        public void setClickListener(View.OnClickListener clickListener) {
            Preconditions2.checkNotNull(userView.checkBox).setOnClickListener(clickListener);
            userView.setOnClickListener(clickListener);
        }

        @Override
        public void setChecked(boolean isFollowing) {
            Preconditions2.checkNotNull(userView.checkBox).setChecked(isFollowing);
        }
    }

    /**
     * Shared contract that lets the adapter drive either layout: wire a click, expose the user
     * view and reflect the selected state.
     */
    public interface RecommendationViewHolder extends HeldViewHolder {
        void setClickListener(View.OnClickListener listener);

        UserSocialView getUserView();

        void setChecked(boolean checked);
    }
}
