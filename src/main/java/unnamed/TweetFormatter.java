package unnamed;

import android.content.res.Resources;

import io.reactivex.Single;

/**
 * Loads what a feedback item's target names before the item is shown: a topic target (KeyedItem2)
 * is read with its topic, and the item takes the topic's title and icon. Targets that no presenter
 * shows come back as they are.
 */
public class TweetFormatter {
    private final TopicPresenter topicPresenter;

    TweetFormatter(TopicPresenter topicPresenter) {
        this.topicPresenter = topicPresenter;
    }

    public static TweetFormatter create(Resources resources, ModelReader modelReader) {
        return new TweetFormatter(new TopicPresenter(resources, modelReader));
    }

    /**
     * The read runs when the result is subscribed, on the subscriber's scheduler; a read that
     * fails, or finds no topic, fails the result.
     */
    public Single<NavigationItem.ItemDetails> loadDetails(NavigationItem.ItemDetails details) {
        return Single.fromCallable(() -> load(details));
    }

    private NavigationItem.ItemDetails load(NavigationItem.ItemDetails details) {
        if (details.target instanceof KeyedItem2) {
            final TwoTuple<KeyedItem2, InterestTopic> loaded = topicPresenter.fetchTopic((KeyedItem2) details.target);
            final InterestTopic topic = loaded.getSecond();
            return details.toBuilder()
                    .setTarget(loaded.getFirst())
                    .setLabel(topicPresenter.getTitle(topic))
                    .setKind(topicPresenter.getTopicKind(topic))
                    .build();
        }
        return details;
    }
}
