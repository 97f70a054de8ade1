/*
 * Holds integer constants for button shape choices and arrays of resource attribute identifiers,
 * grouped as color, shape and size.
 */
package unnamed;

public final class ButtonShapeIds {
    public static final int defaultShape = 0;
    public static final int shapeOval = 2;
    public static final int shapeRound = 1;
    /**
     * shapeSquare and defaultShape share the value 0.
     */
    public static final int shapeSquare = 0;

    public static final int[] colorAttrs = { 2130968781, 2130970283, 2130970286 };
    public static final int[] shapeAttrs = { 2130968715, 2130968716, 2130968717, 2130968718 };
    public static final int[] sizeAttrs = { 2130970274 };
}
