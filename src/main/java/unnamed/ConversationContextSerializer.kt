/*
 * Writes a ConversationContext as its id and then its icon type name, and reads them back.
 */
package unnamed

object ConversationContextSerializer : ObjectSerializer2<ConversationContext>(0) {
  override fun writeObject(output: Output<*>, conversationContext: ConversationContext) {
    output.writeString(conversationContext.id)
      .writeString(conversationContext.iconType.name)
  }

  /**
   * Reads must match the write order: the id first, then the name passed to IconType2.parse.
   */
  override fun readObject(input: Input, versionNumber: Int): ConversationContext {
    return ConversationContext(input.readString(), IconType2.parse(input.readString()))
  }
}
