/*
 * Two-value enum that tells a LATIN script apart from a LOCAL one.
 */
package unnamed;

public enum ScriptType {
    LATIN,
    LOCAL
}
