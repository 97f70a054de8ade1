/*
 * Holds one shared composable block built from ColorSwatchContent's single instance.
 */
package unnamed;

public final class ComposableSingletons {
    @NotNullValue
    public static final ComposableBlock swatchContent = ComposableBlocks.create(307574028, ColorSwatchContent.INSTANCE, false);
}
