/*
 * Two boolean checks, enabled and muted, each keyed by a long id.
 */
package unnamed;

public interface LongIdPredicate {
    boolean isEnabled(long id);

    boolean isMuted(long id);
}
