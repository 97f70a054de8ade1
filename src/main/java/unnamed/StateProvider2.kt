/*
 * Supplies an AdapterFactory for ListItem entries on each get call.
 */
package unnamed

interface StateProvider2 {
    fun get(): AdapterFactory<ListItem>
}
