package unnamed;

/**
 * Exposes a single untyped value through getValue().
 */
public interface ValueSupplier2 {
  Object getValue();
}
