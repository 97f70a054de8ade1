/*
 * Callback that receives a list of strings in a single call.
 */
package unnamed

interface StringListCallback {
    fun onStrings(usersOrGuests: List<String>)
}
