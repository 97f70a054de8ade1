/*
 * Dependency subgraph exposing profile state, obtained from the service locator by create().
 */
package unnamed

interface ProfileProvider8 : BaseHost {

    val profileState: ContextFactory3

    companion object {
        fun create() = ServiceLocator8.get().getSubgraph(ProfileProvider8::class.java)
    }
}
