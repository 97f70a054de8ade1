package unnamed;

public final class ProductCardAdapterProvider implements Provider3<ItemAdapter<ProductCardData>> {
    /**
     * Builds the shop module presenter from the spec, dependencies and action, then passes it
     * through nonNull.
     */
    public static ItemAdapter<ProductCardData> provideProductCardAdapter(
            DmSearchAdapterSpec<ProductCardData> dmSearchAdapterSpec,
            ShopModuleDependencies shopModuleDependencies, CompletableAction completableAction) {
        return ProviderUtils3.nonNull(ShopModuleProviders.provideShopModulePresenter(dmSearchAdapterSpec, shopModuleDependencies, completableAction));
    }
}
