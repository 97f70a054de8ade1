/*
 * Maps a tweet ID to an Observable. The tweet is fetched from the repository, then passes through
 * a chain of adapter-wrapped filters and mappers, two of which use the captured notification. The
 * result is switched to the Observable built by the navigator-based mapper. Because switchMap is
 * used, each new upstream item cancels the inner stream started for the one before.
 */
package unnamed;

import com.twitter.model.notification.NotificationModel;
import io.reactivex.Observable;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationStreamFunction extends Lambda implements Function1 {
    public final CachedTweetRepository repository;
    public final NotificationModel notification;
    public final NotificationNavigator navigator;

    public NotificationStreamFunction(CachedTweetRepository repository, NotificationModel notification,
            NotificationNavigator navigator) {
        // Declares an arity of one for Kotlin's Lambda, matching the single tweet ID that invoke
        // receives.
        super(1);
        this.repository = repository;
        this.notification = notification;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object o) {
        Long tweetId = (Long) o;
        Intrinsics.checkNotNullParameter(tweetId, "it");

        Observable flow = this.repository.getTweet(tweetId)
                .filter(new PredicateAdapter(4, SourceFilter.INSTANCE))
                .map(new MappingAdapter(16, SourceMapper.INSTANCE))
                .filter(new FilterAdapter(4, MappedFilter.INSTANCE));
        // The notification-bound filter and mapper see only values that already passed the source
        // filter, mapper and mapped filter, so they work on mapped values, not raw repository
        // output.
        NotificationFilter notificationFilter = new NotificationFilter(notification);
        flow = flow.filter(new ConditionAdapter(2, notificationFilter))
                .map(new TransformAdapter(15, FilteredMapper.INSTANCE));
        NotificationMapper notificationMapper = new NotificationMapper(notification);
        flow = flow.map(new ConversionAdapter(20, notificationMapper));
        NavigationMapper navigationMapper = new NavigationMapper(this.navigator);
        return flow.switchMap(new SwitchMappingAdapter(20, navigationMapper));
    }
}
