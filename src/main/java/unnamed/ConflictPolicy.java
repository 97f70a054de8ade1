/*
 * Declares two conflict policies, REPLACE and KEEP, and their declaration order sets their
 * ordinals.
 */
package unnamed;

public enum ConflictPolicy {
    REPLACE,
    KEEP
}
