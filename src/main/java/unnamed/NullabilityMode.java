/*
 * Lists three nullability choices: NULLABLE, NOT_NULL and FORCE_FLEXIBILITY.
 */
package unnamed;

public enum NullabilityMode {
    NULLABLE,
    NOT_NULL,
    FORCE_FLEXIBILITY
}
