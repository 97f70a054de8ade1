/*
 * Turns a spotlight product form into a preview shop section for the spotlight config view model.
 * Each invoke first pushes a state update to the view model, then builds one product from the
 * form. An empty title or an empty price string falls back to a resource string, an empty image
 * url gives no image variants, and the stock status is always in stock. The product becomes the
 * single item of a carousel section, which is emitted through the view model's section emitter;
 * the function returns Unit.
 */
package unnamed;

import android.content.Context;

import com.twitter.commerce.merchantconfiguration.ShopSpotlightConfigViewModel;
import com.twitter.commerce.model.Price;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ShopSpotlightUpdateAction extends Lambda implements
    Function1 {

    public final ShopSpotlightConfigViewModel viewModel;

    public ShopSpotlightUpdateAction(
        ShopSpotlightConfigViewModel shopSpotlightConfigViewModel
    ) {
        super(1);
        this.viewModel = shopSpotlightConfigViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        SpotlightProductForm model = (SpotlightProductForm) obj;
        Intrinsics.checkNotNullParameter(model, "it");
        PropertyInfo<Object>[] properties = ShopSpotlightConfigViewModel.delegatedProperties;
        final ShopSpotlightConfigViewModel viewModel = this.viewModel;
        viewModel.getClass();
        // The state update is pushed before the section is built and emitted.
        viewModel.updateState(new SpotlightStateUpdate(viewModel));
        String productName = model.title;
        final Context context = viewModel.context;
        // An empty title is replaced by a resource string, so the product name is never empty.
        if (productName.length() == 0) {
            productName = context.getResources().getString(2131955254);
            Intrinsics.checkNotNullExpressionValue(productName, "context.resources.getString(res)");
        }
        Price price = model.price;
        // The price's micro value string becomes the shown price text; when it is empty a resource
        // string is used instead, and the currency code is kept either way.
        String priceInfo = price.getMicroValue();

        if (priceInfo.length() == 0) {
            priceInfo = context.getResources().getString(2131952938);
            Intrinsics.checkNotNullExpressionValue(priceInfo, "context.resources.getString(res)");
        }

        ShopSection.Companion.getClass();
        ShopSectionItems.Companion.getClass();
        ImageVariantList.Companion.getClass();
        String itemPhoto = model.imageUrl;
        Intrinsics.checkNotNullParameter(itemPhoto, "imageUrl");
        ImageVariantList imageVariantList;
        // Example: imageUrl "" gives ImageVariantList.EMPTY; any other url gives a list holding
        // one variant with that url.
        if (itemPhoto.length() == 0) {
            imageVariantList = ImageVariantList.EMPTY;
        } else {
            imageVariantList =
                new ImageVariantList(null, new ImageVariant(null, null, itemPhoto, 0, 0, null), null);
        }

        ProductLink.Companion.getClass();
        String itemLink = model.url;
        Intrinsics.checkNotNullParameter(itemLink, "url");
        ProductLink productLink = new ProductLink(null, null, itemLink);

        Price itemPrice = new Price(price.getCurrencyCode(), priceInfo);

        StockStatus stockStatus = StockStatus.INSTOCK;

        String itemName = model.description;
        EmptyItemList emptyList = EmptyItemList.INSTANCE;

        ProductDetails productDetails =
            new ProductDetails(imageVariantList, productLink, null, itemPrice,
                productName, stockStatus, null, itemName, emptyList);

        // Every preview product gets the same empty-string key.
        ProductKey productKey = new ProductKey("");

        ProductEntry productEntry = new ProductEntry(productDetails, null, productKey);

        ProductComponent productComponent = new ProductComponent(productEntry);

        // The section always holds exactly one product.
        List list = ListBuilder.single(productComponent);
        ShopSectionItems sectionItems = new ShopSectionItems(list);

        ShopSectionType sectionType = ShopSectionType.CAROUSEL;

        ShopSection sectionModel = new ShopSection(sectionItems, sectionType, null);
        viewModel.sectionEmitter.emit(sectionModel);
        return Unit.INSTANCE;
    }
}
