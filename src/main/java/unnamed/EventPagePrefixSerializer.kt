/*
 * Stores a PageRef as only its page string; reading ignores versionNumber and rebuilds a
 * SimplePageRef.
 */
package unnamed

private class EventPagePrefixSerializer : ObjectSerializer2<PageRef>() {
  override fun read(input: Input, versionNumber: Int): PageRef {
    return SimplePageRef(input.readNotNullString())
  }

  override fun write(output: Output<out Output<*>>, eventPagePrefix: PageRef) {
    output.write(eventPagePrefix.page)
  }
}
