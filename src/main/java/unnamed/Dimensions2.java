/*
 * Holds an integer width and height, compares by both values and prints them as WIDTHxHEIGHT.
 */
package unnamed;

/**
 * Simple dimensions container.
 */
public final class Dimensions2 {

    private int width;
    private int height;

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public boolean equals(final Object obj) {
        return (obj instanceof Dimensions2)
                && ((Dimensions2) obj).width == width
                && ((Dimensions2) obj).height == height;
    }

    @Override
    public int hashCode() {
        // For example, width 2 and height 3 hash to 32713*2+3 = 65429.
        return (32713 * width) + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }

}
