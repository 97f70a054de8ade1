package unnamed;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * A cache behind {@link ResultCache}: whether it holds a key, looked up on the given scheduler
 * (the caller blocks on the result), and the bytes it holds.
 */
public interface CacheBackend {

    Provider<Boolean> fetch(String key, Scheduler scheduler);

    byte[] getBytes();
}
