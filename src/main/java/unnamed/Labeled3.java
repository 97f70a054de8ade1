/*
 * Declares a single accessor that returns a string label.
 */
package unnamed;

public interface Labeled3
{
    String getLabel();
}
