package unnamed;

import java.util.Set;

/**
 * Implemented by classes which expose a set of IDs.
 */
public interface IdSetHolder extends TipJarSettings {
    /**
     * A Set holds each ID at most once.
     */
    Set<Long> getIds();
}
