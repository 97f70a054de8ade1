/*
 * Binds list rows for items: user rows get avatar, name, handle and badges, then every row is
 * dimmed and its state icon toggled from the ItemStateProvider. newView inflates the layout and
 * attaches a UserViewHolder as the tag, which bindView later reads back, so views must come from
 * newView. The same id from getTweetId keys getItemId, isEnabled and the state lookups.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class BaseItemAdapter<T> extends ValueTransformerBase<T> {

    private final int layoutResId;
    /**
     * When false, the protected badge stays hidden even for protected users; the verified badge
     * ignores this flag.
     */
    private final boolean showHighlight;

    protected final ItemStateProvider itemStateProvider;

    public BaseItemAdapter(final Context context,
                           final ItemStateProvider itemStateProvider,
                           final int layoutResId,
                           final boolean showHighlight) {
        super(context);
        this.itemStateProvider = itemStateProvider;
        this.layoutResId       = layoutResId;
        this.showHighlight     = showHighlight;
    }

    private static void setVisibleOrGone(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void bindView(View view, Context context, T item) {
        // Stays null for items that are not TwitterUser, so setVisibleOrGone skips the state icon
        // for them.
        ImageView muteImage = null;

        if (item instanceof TwitterUser) {
            TwitterUser user = (TwitterUser) item;

            UserViewHolder holder = (UserViewHolder) view.getTag();
            holder.getUserImageView().setUser(user);
            holder.getNameView().setText(user.name);
            // Follow state
            if (Friendships.isFollowing(user.friendship) && Friendships.isFollowedBy(user.friendship)) {
                holder.showFriendshipBadge(IconCatalog.forId(25), PositiveLabelRes.follows_each_other);
            } else if (Friendships.isFollowing(user.friendship)) {
                holder.showFriendshipBadge(IconCatalog.forId(23), PositiveLabelRes.following);
            } else if (Friendships.isFollowedBy(user.friendship)) {
                holder.showFriendshipBadge(IconCatalog.forId(26), PositiveLabelRes.follows_you);
            } else {
                holder.hideFriendshipBadge();
            }

            holder.getVerifiedBadge().setVisibility(user.verified ? View.VISIBLE : View.GONE);
            // Protected user
            holder.getProtectedBadge().setVisibility((showHighlight && user.isProtected) ? View.VISIBLE : View.GONE);

            holder.getUsernameView().setText(UsernameFormatter.addAtPrefix(user.username));
            muteImage = holder.getStateImage();
        }

        final long tweetId = getTweetId(item);
        // Runs for every item type; items that are not users are looked up with id -1.
        view.setAlpha(itemStateProvider.isMuted(tweetId) ? 1.0f : 0.5f);
        setVisibleOrGone(muteImage, itemStateProvider.isEnabled(tweetId));
    }

    @Override
    public long getItemId(int position) {
        return getTweetId(getItem(position));
    }

    @Override
    public View newView(Context context, int i, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(layoutResId, null);
        view.setTag(new UserViewHolder(view));
        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        // A row is enabled only when the provider reports its id as muted, the same case that gets
        // full opacity in bindView.
        return itemStateProvider.isMuted(getItemId(position));
    }

    /**
     * Returns the user's userId for TwitterUser items and -1 for anything else, including null.
     */
    public long getTweetId(final T item) {
        if (item instanceof TwitterUser) {
            return ((TwitterUser) item).userId;
        }
        return -1L;
    }
}
