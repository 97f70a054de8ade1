/*
 * Holds one media id value as a Long, with data-class equality and copy.
 */
package unnamed

data class MediaResponse(val mediaIdString: Long)
