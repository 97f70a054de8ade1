/*
 * Resolves the first event available for a conversation, checking the local cache before the
 * remote source.
 */
package unnamed;

import io.reactivex.Single;

public class FirstItemLoader implements FirstItemSource {

    private final RemoteItemSource remoteSource;
    private final LocalItemCache localSource;

    public FirstItemLoader(RemoteItemSource remoteSource, LocalItemCache localSource) {
        this.remoteSource = remoteSource;
        this.localSource = localSource;
    }

    @Override
    public Single<NullableOptional<TweetEvent>> fetchFirst(String conversationId) {
        // fetch is called right away, but its stream is subscribed only when the local value is
        // absent. firstOrError fails if neither source yields a present value.
        return io.reactivex.Observable.just(NullableOptional.ofNullable((TweetEvent) localSource.get(conversationId)))
                .concatWith(remoteSource.fetch(conversationId))
                .filter(NullableOptional::isPresent)
                .firstOrError();
    }
}
