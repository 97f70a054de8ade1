/*
 * Default method that gives every implementer a new DefaultState on each call.
 */
package unnamed

interface SharedTypeProvider {
    fun createDefault(): DefaultState {
        return DefaultState(dataTypes = 6)
    }
}
