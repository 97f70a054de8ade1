package unnamed;

/**
 * The timeline instruction that clears the timeline's cached entries; it carries nothing else.
 */
public class ClearCacheInstruction implements ImmediateReaction2 {
}
