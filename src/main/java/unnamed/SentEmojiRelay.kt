package unnamed

class SentEmojiRelay {
  private val sentEmojiSubject = pst.h<SentEmoji,>()

  /**
   * Returns the subject itself, so subscribers see every later sendEmoji.
   */
  fun getSentEmojiStream(): io.reactivex.Observable<SentEmoji,> {
    return sentEmojiSubject
  }

  fun sendEmoji(emoji: String, emojiType: EmojiType,) {
    sentEmojiSubject.onNext(SentEmoji(emoji, emojiType,),)
  }
}
