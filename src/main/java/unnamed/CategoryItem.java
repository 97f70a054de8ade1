/*
 * A TrackSpec whose request type is always RequestType.UNKNOWN; instances come from its Builder,
 * and BUILDER is a serializer that supplies that Builder.
 */
package unnamed;

public class CategoryItem extends TrackSpec {

  public static final Serializer2<CategoryItem> BUILDER = new CategoryItem.BuilderFactory();

  /**
   * Private, so Builder.buildObject is the only way to create one.
   */
  private CategoryItem(CategoryItem.Builder builder) {
    super(builder);
  }

  @Override
  public RequestType getRequestType() {
    return RequestType.UNKNOWN;
  }

  protected static class BuilderFactory extends TrackSpec.TrackSpecSerializer<CategoryItem, CategoryItem.Builder> {
    @Override
    protected CategoryItem.Builder createBuilder() {
      return new CategoryItem.Builder();
    }
  }

  public static final class Builder extends TrackSpec.TrackSpecBuilder<CategoryItem, CategoryItem.Builder> {

    @Override
    protected CategoryItem buildObject() {
      return new CategoryItem(this);
    }
  }
}
