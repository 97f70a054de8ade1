package unnamed;

/** The kinds of text input that a form field takes, as InputTypeLookup reads them by name. */
public enum TextInputType {
    TEXT,
    PASSWORD,
    NEW_PASSWORD
}
