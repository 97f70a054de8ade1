package unnamed

/**
 * Maps order availability status strings to [ProductAvailability], defaulting to
 * [ProductAvailability.AVAILABLEFORORDER].
 */
class OrderAvailabilityStatusMap : CurrencyPicker<ProductAvailability>(
        ProductAvailability.AVAILABLEFORORDER,
        opn.k(
                qi40.a("AvailableForOrder", ProductAvailability.AVAILABLEFORORDER),
                qi40.a("Discontinued", ProductAvailability.DISCONTINUED),
                qi40.a("InStock", ProductAvailability.INSTOCK),
                qi40.a("OutOfStock", ProductAvailability.OUTOFSTOCK),
                qi40.a("Preorder", ProductAvailability.PREORDER)
        )
)
