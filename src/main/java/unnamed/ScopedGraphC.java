package unnamed;

/**
 * A part of a screen's object graph that graph interfaces join; no caller reads a member of it.
 */
public interface ScopedGraphC {
}
