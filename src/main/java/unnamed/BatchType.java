/*
 * Two-value enum that tells a first batch apart from any later batch.
 */
package unnamed;

public enum BatchType {
    BatchFirst,
    BatchSubsequent
}
