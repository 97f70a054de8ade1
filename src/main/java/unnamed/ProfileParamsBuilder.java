/*
 * Collects query parameters for a profile request, always setting pc to true. tab_category and
 * sc_category_id are added only for non-empty values, and createInstance wraps the map in
 * RequestParams.
 */
package unnamed;

public final class ProfileParamsBuilder extends Builder<RequestParams> {
    private final ItemBinderMatchers<String, String> params = ItemBinderMatchers.create();

    public ProfileParamsBuilder() {
        params.put("pc", String.valueOf(true));
    }

    public ProfileParamsBuilder setTabCategory(String tabCategory) {
        // A null or empty value leaves any earlier value in place.
        if (StringUtilsKt.isNotEmpty(tabCategory)) {
            params.put("tab_category", tabCategory);
        }
        return this;
    }

    public ProfileParamsBuilder setCategoryId(String categoryId) {
        if (StringUtilsKt.isNotEmpty(categoryId)) {
            params.put("sc_category_id", categoryId);
        }
        return this;
    }

    @Override
    protected RequestParams createInstance() {
        return new RequestParams(params.build());
    }
}
