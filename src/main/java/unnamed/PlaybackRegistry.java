package unnamed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The media players that are playing in the app's screens, so that a screen that leaves the
 * foreground pauses them all.
 */
public final class PlaybackRegistry {
    private static final PlaybackRegistry INSTANCE = new PlaybackRegistry();

    private final Set<Stoppable> players = new CopyOnWriteArraySet<>();

    public static PlaybackRegistry get() {
        return INSTANCE;
    }

    public void register(Stoppable player) {
        players.add(player);
    }

    public void unregister(Stoppable player) {
        players.remove(player);
    }

    public void pauseAll() {
        for (Stoppable player : players) {
            player.pause();
        }
    }
}
