/*
 * Exposes a launcher and a navigator; locate fetches this subgraph from the global ServiceLocator.
 */
package unnamed

interface ServiceLocator5 : BaseHost {
    val host: ProfessionalSettingsLauncher
    val navigator: Navigator

    companion object {

        fun locate() = ServiceLocator.get().getSubgraph(ServiceLocator5::class.java)
    }
}
