/*
 * Emits cached topics first, skipping an empty cache. Once the local load completes, it fetches
 * from the network. A successful fetch is mapped to topics, written to the topics sink, saved
 * locally and emitted.
 */
package unnamed

import android.accounts.NetworkErrorException
import com.twitter.util.user.UserIdentifier

internal class TopicsCarouselRepository(
    private val currentUser: UserIdentifier,
    private val carouselNetworkDataSource: CarouselNetworkDataSource,
    private val carouselLocalDataSource: CarouselLocalDataSource,
	private val topicsLocalDataSink: TopicsUpdater,
) : ItemProvider {
	override fun observeItems(): io.reactivex.Observable<List<Topic>> = carouselLocalDataSource
        .loadTopics()
        .toObservable()
        .filter { it.isNotEmpty() }
        .concatWith(
            carouselNetworkDataSource(CarouselRequest(currentUser))
                .map {
                    if (it.isSuccess) {
                        it.success.map(TopicItem::topic)
                            .also { topics ->
								publishTopics(topics)
								saveCarousel(topics)
                            }
                    } else {
						// A failed response ends the stream with this error, and the cast throws
						// if the error is not a RequestError.
						throw NetworkErrorException((it.error as RequestError).message)
                    }
                }
                .toObservable()
        )
		.distinctUntilChanged()

	private fun saveCarousel(topics: List<Topic>) {
		carouselLocalDataSource.saveTopics(topics)
	}

	private fun publishTopics(topics: List<Topic>) {
		topicsLocalDataSink.write(topics.map(::TopicsDataSinkValue))
    }
}
