package unnamed;

/**
 * The kind of a field that {@link FieldTag} marks, under the machine name that FieldTag gives it; the code
 * names only the default kind.
 */
public enum FieldKind {
    DEFAULT
}
