/*
 * Declares one contract: implementers expose a title string through getTitle.
 */
package unnamed;

public interface NamedItem2 {
    String getTitle();
}
