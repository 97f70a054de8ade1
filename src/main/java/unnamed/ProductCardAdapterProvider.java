/*
 * Static provider that builds the product card item adapter through ShopModuleProviders from the
 * search spec, shop dependencies and completable action, throwing NullPointerException on a null
 * result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProductCardAdapterProvider implements Provider3<ItemAdapter<ProductCardData>> {
    public static ItemAdapter<ProductCardData> provideProductCardAdapter(
            DmSearchAdapterSpec<ProductCardData> dmSearchAdapterSpec,
            ShopModuleDependencies shopModuleDependencies, CompletableAction completableAction) {
        return Preconditions.checkNotNull(ShopModuleProviders.provideShopModulePresenter(dmSearchAdapterSpec, shopModuleDependencies, completableAction));
    }
}
