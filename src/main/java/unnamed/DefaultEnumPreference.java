/*
 * Converter over all CategoryType values, constructed with CategoryType.NONE as well.
 */
package unnamed;

public class DefaultEnumPreference extends EnumConverter<CategoryType> {

    public DefaultEnumPreference() {
        super(CategoryType.values(), CategoryType.NONE);
    }
}
