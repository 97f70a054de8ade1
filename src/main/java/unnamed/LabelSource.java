/*
 * Single-method contract for anything that can supply a text label.
 */
package unnamed;

public interface LabelSource {
    String getLabel();
}
