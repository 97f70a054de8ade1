package unnamed;

/**
 * Who may take part in a broadcast's chat: the ids blocked from it and those let in, the
 * permissions that a user holds there, and how often an id has been blocked.
 */
public interface BlockedIdProvider {
    boolean isBlocked(String id);

    boolean isPermitted(String permissionName, String userId);

    void allow(String id);

    void block(String id);

    boolean isAllowed(String id);

    int hash(String id);
}
