/*
 * Supplies the TipJarTermsObjectGraph binder for a builder, passed through
 * checkNotNullFromProvides.
 */
package unnamed;

public final class ComponentProvider10 implements Provider<ViewBinder<?, ?>> {

    public static ViewBinder<?, ?> provide(TipJarTermsComponent.Builder builder) { return ProviderPreconditions.checkNotNullFromProvides(TipJarTermsObjectGraph.provideTipJarTermsBinder(builder)); }
}
