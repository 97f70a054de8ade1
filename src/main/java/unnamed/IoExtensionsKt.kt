/*
 * Adds Kotlin extension shorthands that turn files, streams and sockets into CqSink or
 * ReadableSource by forwarding to IoHelpers. They can then be wrapped as buffered sinks and
 * sources through AdaptersKt.
 */
package unnamed

import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket

inline fun File.sink(): CqSink = IoHelpers.sinkFile(this)

inline fun File.source(): ReadableSource = IoHelpers.sourceFile(this)

/**
 * append defaults to true, so existing file contents are kept unless callers pass false.
 */
inline fun File.appendingSink(append: Boolean = true): CqSink = IoHelpers.appendingSink(this, append)

/**
 * Returns the result of AdaptersKt.createDefaultStore.
 */
inline fun blackholeSink(): CqSink = AdaptersKt.createDefaultStore()

inline fun OutputStream.sink(): CqSink = IoHelpers.sinkFromStream(this)

inline fun InputStream.source(): ReadableSource = IoHelpers.sourceFromStream(this)

/**
 * Forwards the check to IoHelpers.isAndroidAssertionError.
 */
inline val AssertionError.isAndroidGetsocknameError: Boolean
    get() {
        return IoHelpers.isAndroidAssertionError(this)
    }

inline fun Socket.sink(): CqSink = IoHelpers.sinkFromSocket(this)

inline fun Socket.source(): ReadableSource = IoHelpers.sourceFromSocket(this)

/**
 * Unlike the file and stream helpers above, the buffering wrappers are not inline.
 */
fun CqSink.bufferSink(): BufferedSink = AdaptersKt.toWrapper(this)

fun ReadableSource.bufferSource(): BufferedSource = AdaptersKt.toAdapter(this)
