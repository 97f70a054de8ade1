/*
 * Narrows newCopyBuilder so copies come from builders of Buildable subtypes.
 */
package unnamed;

public interface Buildable extends DescriptorWithBuilder {
  @Override DescriptorWithBuilder.Builder<? extends Buildable> newCopyBuilder();
}
