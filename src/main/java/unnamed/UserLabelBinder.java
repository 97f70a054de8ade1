/*
 * Fills a primary label and an optional secondary line for a tweet. bind builds reply text with
 * the formatter, then sets the primary label and the secondary text. For outgoing items, the
 * primary label becomes a clickable share title, followed or replaced by the reply text; otherwise
 * it shows a formatted screen name with no click handler. isVisible reports whether the last bind
 * took the outgoing path.
 */
package unnamed;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.twitter.util.user.UserIdentifier;

import java.util.List;

public class UserLabelBinder {
  private final Resources resources;
  private final ReplyToSpannableFormatter formatter;
  private final TextView primaryView;
  private final TextView secondaryView;
  /**
   * True only after an outgoing bind; the non-outgoing path sets it false even though the label is
   * shown.
   */
  private boolean hasVisibleLabel = false;

  public UserLabelBinder(Resources resources, TextView primaryView, TextView secondaryView) {
    this.resources = resources;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.formatter = new ReplyToSpannableFormatter();
  }

  private void bindLabel(Tweet tweet, UserIdentifier userId, boolean isOutgoing,
                          List<Long> secondaryList, SelectionClickListener.SelectionCallback callback,
                          SpannableString tag, boolean isFallback) {
    // bind passes hasReply as isFallback, which chooses between the title plus reply text and the
    // reply text alone, and decides whether the listener is attached.
    if (isOutgoing) {
      LinkColorSpannableString title = ShareDialogHelper.buildShareTitle(resources, tweet, userId, secondaryList);
      View.OnClickListener clickListener = ShareDialogHelper.createClickListener(tweet, userId, secondaryList, callback);
      if (tag != null) {
        // For example, with reply text and isFallback false, the label reads the share title
        // followed by the tag; with isFallback true, only the tag appears.
        SpannableString combined = !isFallback ? new SpannableString(TextUtils.concat(title, tag)) : new SpannableString(tag);
        primaryView.setText(combined);
      } else {
        primaryView.setText(title);
      }
      // The share click listener is attached only when isFallback is false.
      if (!isFallback) {
        primaryView.setOnClickListener(clickListener);
      }
      primaryView.setVisibility(View.VISIBLE);
      hasVisibleLabel = true;
    } else {
      // When the screen name is null or empty, the title passed through addAtPrefix is used
      // instead.
      String screenName = StringUtils.isNullOrEmpty(tweet.getScreenName()) ? 
          StringUtils.addAtPrefix(tweet.getTitle()) : tweet.getScreenName();
      // Clearing the listener and background removes what an earlier outgoing bind left on the
      // view.
      primaryView.setOnClickListener(null);
      primaryView.setBackground(null);
      primaryView.setText(resources.getString(LabelRes.format, screenName));
      primaryView.setVisibility(View.VISIBLE);
      hasVisibleLabel = false;
    }
  }

  private void bindSecondary(Tweet tweet) {
    // The secondary view is optional; when it is null, this step is skipped.
    if (secondaryView != null) {
      String displayName = StringUtils.isNullOrEmpty(tweet.getScreenName()) ? 
          StringUtils.addAtPrefix(tweet.getTitle()) : tweet.getScreenName();
      // Picks the ranked or unranked string; either one is formatted with the display name and the
      // tweet text.
      int positionRes = tweet.hasRankedPosition() ? StringRes.rankedPositionRes : StringRes.unrankedPositionRes;
      secondaryView.setText(resources.getString(positionRes, displayName, tweet.getText()));
    }
  }

  public boolean isVisible() {
    return hasVisibleLabel;
  }

  public void bind(Tweet tweet, boolean hasReply, UserIdentifier userId, boolean isOutgoing,
                   List<Long> secondaryList, SelectionClickListener.SelectionCallback callback) {
    // The reply text is built with the primary view's context.
    SpannableString tag = formatter.buildReplyText(primaryView.getContext(), tweet, hasReply);
    bindLabel(tweet, userId, isOutgoing, secondaryList, callback, tag, hasReply);
    bindSecondary(tweet);
  }
}
