/*
 * Reads a value of type T from a response, possibly throwing IOException.
 */
package unnamed

import java.io.IOException

interface ResponseParser2<T> {
    @Throws(IOException::class)
    fun read(reader: ResponseReader, customScalarAdapters: ExecutionContext): T
}
