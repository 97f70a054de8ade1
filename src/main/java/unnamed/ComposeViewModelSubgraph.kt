package unnamed

/**
 * The retained subgraph that gives Compose content its host's view-model stores.
 */
interface ComposeViewModelSubgraph : ComposeDependencyB {
    val state: StoreProvider
}
