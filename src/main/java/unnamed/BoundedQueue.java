package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The friendship flags of the users that a screen has seen, by user id, so that follow and block changes
 * show at once. It keeps the most recently used entries, up to its capacity.
 */
public class BoundedQueue {

    /** The flag for "the current user follows this user". */
    public static final int FOLLOWING = 1;
    /** The flag for "the current user blocks this user". */
    public static final int BLOCKING = 4;

    private static final int DEFAULT_CAPACITY = 200;

    private final Map<Long, Integer> friendships;

    public BoundedQueue() {
        this(DEFAULT_CAPACITY);
    }

    public BoundedQueue(final int capacity) {
        this.friendships = new LinkedHashMap<Long, Integer>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Long, Integer> eldest) {
                return size() > capacity;
            }
        };
    }

    public synchronized boolean containsKey(long userId) {
        return friendships.containsKey(userId);
    }

    public synchronized boolean hasFriendship(long userId) {
        return friendships.containsKey(userId);
    }

    /** The user's flags, 0 when unknown. */
    public synchronized int get(long userId) {
        Integer flags = friendships.get(userId);
        return flags == null ? 0 : flags;
    }

    public synchronized void setFriendship(long userId, int flags) {
        friendships.put(userId, flags);
    }

    public void updateFriendship(long userId, int flags) {
        setFriendship(userId, flags);
    }

    public boolean isFollowing(long userId) {
        return (get(userId) & FOLLOWING) != 0;
    }

    public synchronized void onBlocked(long userId) {
        friendships.put(userId, (get(userId) | BLOCKING) & ~FOLLOWING);
    }

    public synchronized void onUnblocked(long userId) {
        friendships.put(userId, get(userId) & ~BLOCKING);
    }
}
