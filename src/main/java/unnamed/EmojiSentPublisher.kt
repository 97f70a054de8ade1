package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The EmojiSentPublisher class provides a subscribable publisher which emits an event upon an emoji being sent.
 */
class EmojiSentPublisher {
    /**
     * Events reach subscribers only through publishEmojiSent, which pushes into this subject.
     */
    private val emojiSentSubject: PublishSubject<EmojiSentInfo> = PublishSubject.create()

    val emojiSentEvents: Observable<EmojiSentInfo>
        get() = emojiSentSubject

    data class EmojiSentInfo(val emojiColor: EmojiColor, val emojiType: EmojiType,
                             val userId: String, val username: String)

    fun publishEmojiSent(emojiSentInfo: EmojiSentInfo) {
        emojiSentSubject.onNext(emojiSentInfo)
    }

}
