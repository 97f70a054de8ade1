/*
 * Holds the resource ids of two drawables, used as placeholder and error icons, assigned in the
 * static block.
 */
package unnamed;

public final class ImageResourceIds {
    public static final int placeholderIcon;
    public static final int errorIcon;

    static {
        placeholderIcon = R.drawable.ic_vector_layers_placeholder;
        errorIcon = R.drawable.ic_vector_photo_error;
    }
}
