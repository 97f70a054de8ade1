/*
 * Keeps one process-wide stack of ChatMessageHolder entries with a dirty flag; push sets the flag
 * and pop or clearDirty clear it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PendingStack {

    private final List<ChatMessageHolder> entries;
    private boolean dirty;

    private PendingStack() {
        entries = new ArrayList<>();
    }

    public static PendingStack getInstance() {
        return PendingStack.InstanceHolder.INSTANCE;
    }

    public void push(ChatMessageHolder message) {
        entries.add(message);
        dirty = true;
    }

    public void pop() {
        // Removes the top entry; on an empty stack nothing is removed. Pop also clears dirty.
        if (!entries.isEmpty()) {
            entries.remove(entries.size() - 1);
        }
        dirty = false;
    }

    public void clearDirty() {
        dirty = false;
    }

    public ChatMessageHolder peek() {
        // Returns null for an empty stack instead of throwing, so callers must check the result.
        return entries.isEmpty() ? null : entries.get(entries.size() - 1);
    }

    public boolean isDirty() {
        return dirty;
    }

    private static class InstanceHolder {
        /**
         * The JVM initializes this holder class on first access, so the instance is created on the
         * first getInstance call.
         */
        static final PendingStack INSTANCE = new PendingStack();
    }
}
