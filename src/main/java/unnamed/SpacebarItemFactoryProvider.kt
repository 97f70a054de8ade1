/*
 * The default method turns the factory's create function into a view-delegate binder through
 * createViewDelegateBinder.
 */
package unnamed

interface SpacebarItemFactoryProvider {
    fun provideSpacebarItemFactory(
        factory: SpacebarItemViewDelegate.Factory
    ): ViewBinder7<*, *> {
        return createViewDelegateBinder(
            viewProducer = factory::create
        )
    }
}
