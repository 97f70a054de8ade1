/*
 * Contract for a label that supplies primary and secondary text.
 */
package unnamed;

public interface TwoLineLabel {
    String getPrimaryText();

    String getSecondaryText();
}
