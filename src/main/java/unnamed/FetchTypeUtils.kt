/*
 * Checks an IdSetProvider's ids for one fetch type, or for any.
 */
package unnamed

fun IdSetProvider.containsFetchType(fetchType: Int) = getIds().contains(fetchType)

fun IdSetProvider.hasFetchTypes(): Boolean = getIds().isNotEmpty()
