/*
 * Interface that extends faq and declares nothing further.
 */
package unnamed;

public interface ValueObserver extends faq {
}
