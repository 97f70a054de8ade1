/*
 * One method returning a String label for the implementing object.
 */
package unnamed;

public interface Labeled {
    String getLabel();
}
