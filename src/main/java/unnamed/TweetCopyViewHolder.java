/*
 * Makes a tweet's text view copy the tweet text on a long press, logging a copy event and passing
 * copiedToClipboard to Metrics.
 */
package unnamed;

import android.view.View;

import com.torvonex.AeroWitter;
import com.twitter.ui.widget.TextContentView;
import com.twitter.util.user.UserIdentifier;

public class TweetCopyViewHolder extends TextContentViewHolder {
  public static final Mapper2<TextContentView, TweetCopyViewHolder> FACTORY =
      view -> new TweetCopyViewHolder(view);

  @Override
  public void bind(Tweet2 tweet, UserIdentifier userIdentifier) {
    final TweetCopyViewHolder holder = this;
    // The listener captures this tweet and user, so each bind sets a listener for that tweet.
    ViewUtils.setOnLongClickListener(
        contentView,
        view -> holder.copyTweetText(userIdentifier, tweet, view));
  }

  private TweetCopyViewHolder(TextContentView textContentView) {
    super(textContentView);
  }

  private boolean copyTweetText(
      UserIdentifier userIdentifier, Tweet2 tweet, View view) {
    // While AeroWitter.AeroUzunDokunKopyala() is true, returning false leaves the long press
    // unconsumed, and nothing is copied or logged.
    if (AeroWitter.AeroUzunDokunKopyala()) {
      return false;
    }
    Analytics.b(
        new ClientEventLog(userIdentifier)
            .setEventName("tweet", null, tweet.getSourceText(), null, "copy"));
    AndroidUtils.copyToClipboard2(contentView.getContext(), tweet.getText());
    Metrics.g().b(ActionLabelsD.copiedToClipboard, 0);
    return true;
  }
}
