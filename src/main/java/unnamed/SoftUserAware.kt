/*
 * Lets an implementer report whether it is a soft user and pick a value accordingly.
 */
package unnamed

import javax.inject.Provider

interface SoftUserAware {

    val isSoftUser: Boolean

    companion object {
        /**
         * Calls get() only on the chosen Provider, so the other value is never requested.
         */
        fun <T> SoftUserAware.choose(forSoftUser: Provider<out T>, forRegularUser: Provider<out T>): T {
            return if (isSoftUser) forSoftUser.get() else forRegularUser.get()

        }
    }
}
