/*
 * Relays emojis passed to sendEmoji to current stream subscribers, replaying nothing to later
 * ones.
 */
package unnamed

import io.reactivex.subjects.PublishSubject

class SentEmojiRelay {
  private val sentEmojiSubject = PublishSubject.create<SentEmoji,>()

  fun getSentEmojiStream(): io.reactivex.Observable<SentEmoji,> {
    return sentEmojiSubject
  }

  fun sendEmoji(emoji: String, emojiType: EmojiType,) {
    sentEmojiSubject.onNext(SentEmoji(emoji, emojiType,),)
  }
}
