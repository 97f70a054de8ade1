/*
 * Binds the side-drawer header: the user's avatar, name, handle, badge and stat counts, plus a row
 * with at most two other accounts. The constructor inflates the header and looks up every child
 * view once. The presenter supplies the accounts in refreshOtherAvatars(). That method rebuilds
 * the row and pushes the new list of avatar items to a BehaviorSubject, which getItemsObservable()
 * exposes. The item click listener is applied only while the row is being rebuilt, so
 * setItemClickListener() triggers a rebuild. The setters for text, counts and badges are
 * independent of one another and can be called in any order after construction.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.twitter.media.ui.image.BadgeImageView;
import com.twitter.media.ui.image.BadgeableUserImageView;
import com.twitter.media.ui.image.UserImageView;
import com.twitter.ui.tweet.TweetStatView;

import java.util.List;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Header of the side drawer, showing the current user's profile and up to two other accounts.
 */
public class ModernDrawerView {
    private final UserImageView avatar;
    private final TextView nameText;
    private final TextView handleText;
    private final ViewGroup otherAvatarsGroup;
    private final LayoutInflater inflater;
    private final View expandArrow;
    private final TweetStatView followingStat;
    private final TweetStatView followersStat;
    private final TweetStatView likesStat; // Shows the number of likes of the user.
    private final DrawerPresenter presenter;
    private final ViewGroup avatarContainer;
    /**
     * Rotation of the arrow as inflated; setArrowExpanded() adds 0 or 180 degrees to this value,
     * so the layout's own rotation is kept.
     */
    private final float baseRotation;
    private final BadgeImageView badgeView;
    private final View header;
    /**
     * The initializer also assigns items, so the list the subject first emits and the items field
     * start out as the same empty list. As a BehaviorSubject, it replays the latest list to each
     * new subscriber.
     */
    private BehaviorSubject<List<ItemView>> itemsSubject = BehaviorSubject.createDefault(items =
            CollectionUtils2.empty());
    private View.OnClickListener itemClickListener;
    private List<ItemView> items;
    /**
     * Cached badge color, null until bindAvatar() first resolves it from the theme.
     */
    private Integer avatarColor;

    /**
     * @param inflater Layout inflater.
     * @param presenter presenter for the drawer view.
     */
    public ModernDrawerView(LayoutInflater inflater, DrawerPresenter presenter) {
        // The header layout id is itself resolved from a theme attribute. The constructor throws
        // if inflation yields nothing or the other-avatars group is missing. Other lookups are not
        // checked here; several setters test their view for null instead.
        header = inflater.inflate(ViewUtils.inflate(inflater.getContext(), AttrIds4.drawer_header_layout), null);
        if (header == null) {
            throw new IllegalStateException("ModernDrawerView requires a header view.");
        }
        this.inflater = inflater;
        this.presenter = presenter;
        this.avatar = (UserImageView) header.findViewById(TabIconIds.user_image);
        this.badgeView = (BadgeImageView) header.findViewById(TabIconIds.badge_image);
        this.followersStat = (TweetStatView) header.findViewById(TabIconIds.followers_stat);
        this.followingStat = (TweetStatView) header.findViewById(TabIconIds.following_stat);
        this.nameText = (TextView) header.findViewById(TabIconIds.name);
        this.handleText = (TextView) header.findViewById(TabIconIds.handle);
        this.likesStat =(TweetStatView) header.findViewById(TabIconIds.likes_stat);
        this.avatarContainer = (ViewGroup) header.findViewById(TabIconIds.avatar_container);
        // Checked eagerly because refreshOtherAvatars() uses this group unconditionally.
        ViewGroup otherAvatarsGroup = (ViewGroup) header.findViewById(TabIconIds.other_avatars);
        if (otherAvatarsGroup == null) {
            throw new IllegalStateException("Other avatars view group not found in header.");
        }
        this.otherAvatarsGroup = otherAvatarsGroup;
        this.expandArrow = header.findViewById(TabIconIds.expand_arrow);
        // Reads the arrow's starting rotation once, as the base for later expand and collapse
        // rotations.
        baseRotation = expandArrow.getRotation();
    }

    public View getHeader() {
        return this.header;
    }
    /**
     * Emits a new list on every refreshOtherAvatars(), including an empty list when there are no
     * other accounts.
     */
    public io.reactivex.Observable<List<ItemView>> getItemsObservable() {
        return this.itemsSubject;
    }

    /**
     * Shows the listed accounts for logged-in user in the drawer menu, if available.
     *
     */
     public void refreshOtherAvatars() {
         // Clears the old avatar views first, so repeated refreshes do not pile up children.
         this.otherAvatarsGroup.removeAllViews();
         items = CollectionUtils2.empty();
         List<TwitterUser> accounts = presenter.getUsers(true);
         // Example: with five accounts, the loop below stops at i == 2, so two avatars are
         // inflated and emitted; with one account, one is shown.
         if (!accounts.isEmpty()) {
             this.otherAvatarsGroup.setVisibility(View.VISIBLE);
             this.otherAvatarsGroup.setClipChildren(false);
             this.otherAvatarsGroup.setClipToPadding(false);
             CollectionUtils2<ItemView> builder = CollectionUtils2.builder();
             // Show only 2 additional accounts
             for (int i = 0; i < 2 && i < accounts.size(); i++) {
                 // Each avatar view is inflated without a parent and attached to the group only
                 // after its model and listener are set.
                 AvatarItem item = new AvatarItem(
                         (BadgeableUserImageView) inflater.inflate(ImageRequestLayouts.drawer_account_avatar, null));
                 item.setModel(accounts.get(i));
                 item.setOnClickListener(itemClickListener);
                 builder.add(item);
                 this.otherAvatarsGroup.addView(item.getView());
             }
             // The emitted list holds the same item objects whose views were just added, in
             // account order.
             this.items = builder.build();
         } else {
             // With no other accounts, the row is hidden and an empty list is still emitted to
             // subscribers.
             this.otherAvatarsGroup.setVisibility(View.GONE);
             this.items = CollectionUtils2.empty();
         }
         // Emitting after every rebuild keeps subscribers in step with the views now in the group.
         itemsSubject.onNext(items);
     }

    // Accessors for other listeners and properties
    public void setHeaderClickListener(View.OnClickListener listener) {
        header.setOnClickListener(listener);
    }

    public void setFollowersClickListener(View.OnClickListener listener) {
        // Looks the view up again on each call and skips the call when the layout lacks it.
        View followerStat = header.findViewById(TabIconIds.followers_stat);
        if (followerStat != null) {
            followerStat.setOnClickListener(listener);
        }
    }

    public void setFollowingClickListener(View.OnClickListener listener) {
        View followingStat = header.findViewById(TabIconIds.following_stat);
        if (followingStat != null) {
            followingStat.setOnClickListener(listener);
        }
    }

    public void setNameAndHandleClickListener(View.OnClickListener listener) {
        // The avatar, name and handle share one listener; each view that is missing is skipped
        // independently.
        View avatar = header.findViewById(TabIconIds.user_image);
        if (avatar != null) {
            avatar.setOnClickListener(listener);
        }
        View name = header.findViewById(TabIconIds.name);
        if (name != null) {
            name.setOnClickListener(listener);
        }
        View handle = header.findViewById(TabIconIds.handle);
        if (handle != null) {
            handle.setOnClickListener(listener);
        }
    }

    public void setItemClickListener(View.OnClickListener listener) {
        // Only avatars built after this call get the listener, so the row is rebuilt and the
        // presenter is queried again.
        this.itemClickListener = listener;
        // Click listeners are set for items in refreshOtherAvatars, so refresh them.
        refreshOtherAvatars();
    }

    public void setArrowExpanded(boolean expanded) {
        if (expandArrow != null) {
            // Example: with a base rotation of 0, expanded gives 180 and collapsed gives 0;
            // calling this twice with the same value does not rotate further.
            expandArrow.setRotation(baseRotation + (expanded ? 180 : 0));
        }
    }

    public void setFollowersCount(int followerCount) {
        if (followersStat != null) {
            Context context = header.getContext();
            StatBinder.bindStat(context, followersStat,
                    context.getResources().getQuantityString(PluralIds.followers, followerCount),
                    followerCount);
        }
    }

    public void setFollowingCount(int followingCount) {
        if (followingStat != null) {
            Context context = header.getContext();
            StatBinder.bindStat(context, followingStat,
                    context.getString(StringIds.following), followingCount);
        }
    }

    public void bindAvatar(boolean isVerified, BadgeType badgeType, boolean isProtected) {
        // The theme lookup runs once; later calls reuse the cached value.
        if (avatarColor == null) {
            avatarColor = ColorResolver.resolve(header.getContext(), AttrIds4.avatar_badge_color,
                    ColorIds2.avatar_badge_default);
        }
        // The three trailing zero arguments are passed through unchanged to the badge binder.
        StatBinder.bindAvatarBadge(header.getContext(), avatarContainer, isVerified, badgeType, isProtected,
                avatarColor, 0, 0, 0);
    }

    public void setNameAndHandle(String name, String handle) {
        nameText.setText(name);
        handleText.setText(handle);
    }

    public void setLikesCount(Boolean isVisible, int count) {
        // A null visibility flag counts as false, so likes are bound only when the flag is
        // explicitly true; otherwise the stat keeps whatever it last showed.
        if (likesStat != null && Preconditions2.defaultIfNull(isVisible, false)) {
            Context context = header.getContext();
            StatBinder.bindStat(context, likesStat,
                    context.getResources().getQuantityString(PluralIds.likes, count), count);
        }
    }

    public void bindUser(TwitterUser twitterUser) {
        avatar.setUser(twitterUser);
    }

    public void setBadgeColor(int badgeColor, ImageRequest.Builder defaultBadge) {
        if (badgeView != null) {
            // A badge color of 0 falls back to the placeholder color resource; any other value is
            // used as given.
            ColorDrawable defaultBadgeDrawable = new ColorDrawable(badgeColor == 0
                    ? ContextCompat.getColor(this.header.getContext(), ColorIds2.badge_placeholder) : badgeColor);
            this.badgeView.setDefaultDrawable(defaultBadgeDrawable);
            this.badgeView.setImageRequest(defaultBadge);
        }
    }

    /**
     * Wraps one account avatar view as a list item; the view serves as its controller, its view
     * and its click target.
     */
    public static class AvatarItem implements ItemView {
        private final BadgeableUserImageView avatarView;
        private TwitterUser model;

        public AvatarItem(BadgeableUserImageView avatarView) {
            this.avatarView = avatarView;
        }

        @Override
        public ItemController getController() {
            return avatarView;
        }

        @Override
        public TwitterUser getModel() {
            return model;
        }

        @Override
        public void setModel(TwitterUser model) {
            this.model = model;
            this.avatarView.setUser(this.model);
            // Storing the user as the view's tag lets a shared click listener tell from the
            // clicked view which account was tapped.
            this.avatarView.setTag(this.model);
        }

        @Override
        public View getView() {
            return avatarView;
        }

        @Override
        public void setOnClickListener(View.OnClickListener listener) {
            avatarView.setOnClickListener(listener);
        }
    }
}
