package unnamed;

/**
 * One instruction of a timeline response (add entries, pin an entry, clear the cache, mark entries
 * read, ...); the timeline processor runs each in the response's order, by its kind.
 */
public interface ImmediateReaction2 {
}
