/*
 * Contract for writing a response through an OutputWriter, possibly throwing IOException.
 */
package unnamed

import java.io.IOException

interface ResponseWriter<in D> {

    @Throws(IOException::class)
    fun write(writer: OutputWriter, executionContext: ExecutionContext)

    class ValueMap(private val valueMap: Map<String, Any?>)
}
