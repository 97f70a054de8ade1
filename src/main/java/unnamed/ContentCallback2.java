package unnamed;

/**
 * Declares no members: it tags the database schema's entity interfaces (RetainedStateGraph,
 * ProfileHost, ConversationsColumns, ..., which the generated schema maps to their tables).
 */
public interface ContentCallback2 {
}
