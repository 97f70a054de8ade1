/*
 * Single-method interface whose isReady reports readiness as a boolean.
 */
package unnamed;

public interface ReadyCheck4
{
    boolean isReady();
}
