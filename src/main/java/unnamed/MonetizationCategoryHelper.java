package unnamed;

/**
 * Knows which kind of ad categories the picker lists (the type of its arguments). No file shows
 * more of it than the type being set.
 */
public class MonetizationCategoryHelper {
    private int categoryType;

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }
}
