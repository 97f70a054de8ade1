/*
 * Keeps a process-wide set of muted ids and muted words, reached through an instance that is
 * created on first use.
 */
package unnamed;

import java.util.Set;

/**
 * Stores a set of IDs and words that are muted.
 */
public class MutedFilterStore {

    private static MutedFilterStore instance;

    private final Set<String> mutedWords = CollectionFactory.emptySet();
    private final Set<Long> mutedIds = CollectionFactory.emptySet();

    /**
     * Synchronized so that concurrent first calls create only one instance. The ActivityRecreator
     * registration happens only when that instance is first created.
     */
    public static synchronized MutedFilterStore getInstance() {
        if (instance == null) {
            instance = new MutedFilterStore();
            ActivityRecreator.register(MutedFilterStore.class);
        }
        return instance;
    }

    public boolean isMutedId(long id) {
        return mutedIds.contains(id);
    }

    /**
     * Null words are never stored. Add and remove ignore them, and this check reports them as not
     * muted.
     */
    public boolean isMutedWord(String word) {
        return (word != null && mutedWords.contains(word));
    }

    public void removeMutedId(long id) {
        mutedIds.remove(id);
    }

    public void addMutedId(final long id) {
        mutedIds.add(id);
    }

    public void removeMutedWord(final String word) {
        if (word != null) {
            mutedWords.remove(word);
        }
    }

    public void addMutedWord(final String word) {
        if (word != null) {
            mutedWords.add(word);
        }
    }
}
