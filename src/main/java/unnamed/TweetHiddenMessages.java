/*
 * Builds the empty-state view configuration shown for a hidden tweet, with the TweetHidden image,
 * a title resource and a formatted message.
 */
package unnamed;

public final class TweetHiddenMessages
{
    public static ArgumentResult createTweetHiddenMessage(final BaseFragment baseFragment) {
        final String template = baseFragment.getResourceString(ResourceIds73.hiddenTweetMessage);
        // The message template is filled by PlaceholderFormatter with the action label text, using
        // "{{}}" as the marker.
        return new ArgumentResult.ViewConfigurationBuilder().setImage(EmptyStateImage.TweetHidden).setTitle(StringResolver.fromResource(ResourceIds73.hiddenTweetTitle)).setMessage(StringResolver.fromText(PlaceholderFormatter.format(new String[] { baseFragment.getResourceString(ActionLabels.actionText) }, template, "{{}}"))).build();
    }
}
