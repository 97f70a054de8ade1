/*
 * Stateless singleton factory that builds an MlKitComponent from the MlKitContext held in a
 * dependency container.
 */
package unnamed;

public final class ObjectGraphFactory4 implements GreaterThanAbsOnTensorHostOffload {
  public static final ObjectGraphFactory4 INSTANCE = new ObjectGraphFactory4();

  private ObjectGraphFactory4() {
  }

  @Override
  public final Object create(DependencyContainer container) {
    return new MlKitComponent(container.get(MlKitContext.class));
  }
}
