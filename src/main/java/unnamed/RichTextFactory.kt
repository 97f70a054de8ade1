package unnamed

internal object RichTextFactory {
  /**
   * Constructs a [StringResolver] for the given text and sender. First, we adjust the direction
   * of the text, then we find the range corresponding to the sender name and style it
   * accordingly.
   *
   * @param text The text for the message.
   * @param senderName The name of the sender of the message.
   * @return The [StringResolver] with the message and sender entities.
   */
  @JvmStatic
  fun create(text: String, senderName: String?): StringResolver {
    // The sender's offsets are searched in the adjusted text, so they count the prepended
    // direction mark.
    val resolvedText = adjustDirection(text)
    return if (senderName == null) {
      StringResolver.ofText(resolvedText)
    } else {
      val entityMapBuilder = BaseEntityMap.Builder<BaseEntityMap>().setContent(resolvedText)
      // Only the first occurrence of the sender name is styled. If the name is absent, the text
      // stays unstyled.
      findSenderRange(resolvedText, senderName)?.let {
        entityMapBuilder.setEntities(mapOf(FormattingStyle.Builder().setStyle(3).build() to it))
      }
      StringResolver.ofRichText(entityMapBuilder.build())
    }
  }

  @JvmStatic
  fun adjustedText(text: String): String {
    return adjustDirection(text)
  }

  private fun adjustDirection(text: String): String {
    return TextFormatter3.prependDirectionMark(text).toString()
  }

  private fun findSenderRange(text: String, senderName: String): Range2? {
    val startOffset = text.indexOf(senderName)
    // For example, "Hi Ann" with sender "Ann" gives start 3 and end 6.
    val endOffset = startOffset + senderName.length
    return if (startOffset == -1) null else Range2(startOffset, endOffset)
  }
}
