/*
 * Describes a fetch as started, aborted or complete, each tagged with an integer fetch type.
 * Complete also carries the finished request.
 */
package unnamed

sealed class FetchResult2 {

	data class Started(val fetchType: Int) : FetchResult2()

	data class Aborted(val fetchType: Int) : FetchResult2()

	data class Complete(val fetchType: Int, val request: HttpApiOperation<*, *>) : FetchResult2()

}
