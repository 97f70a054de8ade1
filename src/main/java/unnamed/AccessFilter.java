/*
 * Decides whether ids and permissions pass for one key. Ids are checked against an allow set,
 * which the package constructor takes from the caller, and a block set the filter creates itself.
 * Permission checks ask the participant manager first and then an optional delegate. hash forwards
 * to a replaceable hasher.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Set;

public class AccessFilter implements BlockedIdProvider {

    private ChatEventHandler2 hasher;
    private final ParticipantManager participantManager;
    private final String key;
    @Nullable
    private AccessDelegate delegate;
    private final Set<String> allowList;
    private final Set<String> blockList;

    public AccessFilter(ParticipantManager participantManager, String key) {
        // Starts with no hasher, no delegate and a fresh empty allow set.
        this(participantManager, key, null, null, new HashSet());
    }

    AccessFilter(ParticipantManager participantManager, String key, @Nullable ChatEventHandler2 hasher, @Nullable AccessDelegate delegate, Set<String> allowlist) {
        this.participantManager = participantManager;
        this.key = key;
        this.delegate = delegate;
        // Kept by reference, so ids added through allow also appear in the set the caller passed
        // in.
        this.allowList = allowlist ;
        this.blockList = new HashSet();
        setHasher(hasher);
    }

    @Override
    public boolean isBlocked(String id) {
        return blockList.contains(id);
    }

    @Override
    public boolean isPermitted(String permissionName, String userId) {
        if (participantManager.isMuted(permissionName, userId)) {
            return true;
        }
        // With no delegate set, any request the participant manager does not grant is refused.
        return delegate != null && delegate.hasAccess(key, permissionName);
    }

    @Override
    public void allow(String id) {
        allowList.add(id);
    }

    @Override
    public void block(String id) {
        blockList.add(id);
    }

    @Override
    public boolean isAllowed(String id) {
        return allowList.contains(id);
    }

    @Override
    public int hash(String id) {
        // Read once into a local so the null check and the call use the same hasher; with none set
        // the result is 0.
        ChatEventHandler2 hasher = this.hasher;
        if (hasher != null) {
            return hasher.getBlockCount(id);
        }
        return 0;
    }

    public void setHasher(ChatEventHandler2 hasher) {
        this.hasher = hasher;
    }

    public void setDelegate(@Nullable AccessDelegate delegate) {
        this.delegate = delegate;
    }
}
