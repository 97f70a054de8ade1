package unnamed;

/**
 * Who may see a moment (ComposeDraft), stored by name through DisplayTypeSerializer.forEnum. PUBLIC is the
 * one value that a file names: a stored null, or a name this enum lacks, reads back as PUBLIC.
 */
public enum DraftVisibility {
    PUBLIC
}
