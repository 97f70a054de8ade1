/*
 * Binds reply, retweet and like counts into three TweetStatView children of a root view. Each
 * child is looked up by id in the constructor and given the same click and visibility listeners.
 * bind shows the root only when a counted stat is positive. For each stat it then formats the
 * count, picks the plural name and sets the accessibility label, or hides the stat when its count
 * is zero or less. When the reactions flag is on, the retweet stat is always hidden and does not
 * count toward the root's visibility.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import com.twitter.ui.tweet.TweetStatView;

public class TweetStatsViewHolder {
    public final View root;
    public final TweetStatView replyStat;
    public final TweetStatView retweetStat;
    public final TweetStatView likeStat;

    /**
     * Passes a null visibility listener on to the full constructor.
     */
    public TweetStatsViewHolder(View view, View.OnClickListener clickListener) {
        this(view, clickListener, null);
    }

    public TweetStatsViewHolder(View root,
                                View.OnClickListener clickListener,
                                VisibilityChangedListener onVisibilityChangedListener) {
        this.root = root;

        // Each lookup needs the id to exist under root; a missing view throws NullPointerException
        // on the next line.
        TweetStatView replyStat = root.findViewById(TweetStatIds.replyStat);
        replyStat.setOnClickListener(clickListener);
        replyStat.setOnVisibilityChangedListener(onVisibilityChangedListener);
        this.replyStat = replyStat;

        TweetStatView retweetStat = root.findViewById(TweetStatIds.retweetStat);
        retweetStat.setOnClickListener(clickListener);
        retweetStat.setOnVisibilityChangedListener(onVisibilityChangedListener);
        this.retweetStat = retweetStat;

        TweetStatView likeStat = root.findViewById(TweetStatIds.likeStat);
        likeStat.setOnClickListener(clickListener);
        likeStat.setOnVisibilityChangedListener(onVisibilityChangedListener);
        this.likeStat = likeStat;
    }

    /**
     * Sets only the accessibility label; the visible value and name come from bindStat.
     */
    private static void setStatText(TweetStatView view, String statText) {
        TextUtils2.setAccessibilityLabel(view, statText);
    }

    private static void bindStat(TweetStatView view, String countText, String pluralStringText,
                                 boolean enableAnimation) {
        // The stat is hidden when TweetStatCounts.isDisplayable rejects the formatted text, even
        // though the raw count was positive.
        if (TweetStatCounts.isDisplayable(countText)) {
            view.setValue(countText, enableAnimation);
            view.setName(pluralStringText);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Null stats give false. For example, with replyCount 0, likeCount 0 and retweetCount 5, the
     * result is true when reactions are off and false when they are on.
     */
    private static boolean hasStats(TweetStatCounts stats, boolean reactionsEnabled) {
        return stats != null && (stats.replyCount > 0 || stats.likeCount > 0
                || (reactionsEnabled ? false : stats.retweetCount > 0));
    }

    public void bind(Resources res, TweetStatCounts stats, boolean enableAnimation) {
        boolean isReactionsEnabled = ReactionsFeatureFlags.INSTANCE.isEnabled();
        if (hasStats(stats, isReactionsEnabled)) {
            root.setVisibility(View.VISIBLE);
        } else {
            root.setVisibility(View.GONE);
        }

        // With null stats the root was hidden above, and the child views keep their earlier values
        // and visibility.
        if (stats != null) {
            if (stats.replyCount > 0) {
                String replyCount = TextFormatter3.formatCount(res,
                        stats.replyCount);
                String replyPluralString =
                        res.getQuantityString(stats.replyPluralRes, stats.replyCount);
                bindStat(replyStat, replyCount, replyPluralString, enableAnimation);
                // The label is set even when bindStat has just hidden the view.
                setStatText(replyStat, res.getString(stats.replyDescriptionRes));
            } else {
                replyStat.setVisibility(View.GONE);
            }

            if (!isReactionsEnabled && stats.retweetCount > 0) {
                String retweetCount = TextFormatter3.formatCount(res,
                        stats.retweetCount);
                String retweetPluralString = res.getQuantityString(
                        stats.retweetPluralRes, stats.retweetCount);
                bindStat(retweetStat, retweetCount, retweetPluralString, enableAnimation);
                setStatText(retweetStat, res.getString(stats.retweetDescriptionRes));
            } else {
                retweetStat.setVisibility(View.GONE);
            }

            if (stats.likeCount > 0) {
                String likesCount = TextFormatter3.formatCount(res,
                        stats.likeCount);
                String likesPluralString = res.getQuantityString(
                        stats.likePluralRes, stats.likeCount);
                bindStat(likeStat, likesCount, likesPluralString, enableAnimation);
                setStatText(likeStat, res.getString(stats.likeDescriptionRes));
            } else {
                likeStat.setVisibility(View.GONE);
            }
        }
    }
}
