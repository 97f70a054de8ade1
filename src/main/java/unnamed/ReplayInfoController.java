package unnamed;

/**
 * Remembers which of the replay's info prompts, by id, the user has seen, so each shows once.
 */
public interface ReplayInfoController {
    void markShown(int id);

    boolean shouldShow(int id);
}
