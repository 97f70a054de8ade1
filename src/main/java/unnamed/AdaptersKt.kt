/*
 * Factory and extension helpers that wrap a sink or a readable source in its matching adapter
 * implementation.
 */
package unnamed

fun createDefaultStore(): CqSink = DefaultCqSink()

fun CqSink.toWrapper(): SinkWrapper = SinkWrapperImpl(this)

fun ReadableSource.toAdapter(): SourceAdapter = SourceAdapterImpl(this)
