// Stand-in for ExoPlayer 2's SimpleCache (media engine, not served as a jar): files in one folder, with an index of spans kept in memory.
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

public final class SimpleCache implements Cache {
    private static final Set<File> lockedFolders = new HashSet<>();

    private final File cacheDir;
    private final CacheEvictor evictor;
    private final Map<String, TreeSet<CacheSpan>> spans = new HashMap<>();
    private final Map<String, Map<String, Object>> metadata = new HashMap<>();
    private final Map<String, List<Listener>> listeners = new HashMap<>();
    private final Set<String> lockedKeys = new HashSet<>();
    private long totalSpace;
    private int nextFileId;

    /** Only one instance may use a folder at a time; the secret key is not used (nothing is encrypted). */
    public SimpleCache(File cacheDir, CacheEvictor evictor, byte[] secretKey, boolean encrypt) {
        synchronized (lockedFolders) {
            if (!lockedFolders.add(cacheDir.getAbsoluteFile())) throw new IllegalStateException("Another SimpleCache instance uses the folder: " + cacheDir);
        }
        this.cacheDir = cacheDir;
        this.evictor = evictor;
        // Files already in the folder are not read back, and the evictor is told at once, so a new
        // instance starts with no spans; ExoPlayer rebuilds spans from the folder on a background
        // thread before calling onCacheInitialized.
        cacheDir.mkdirs();
        evictor.onCacheInitialized();
    }

    @Override
    public synchronized NavigableSet<CacheSpan> addListener(String key, Listener listener) {
        listeners.computeIfAbsent(key, k -> new ArrayList<>()).add(listener);
        return new TreeSet<>(spans.getOrDefault(key, new TreeSet<>()));
    }

    @Override public synchronized Set<String> getKeys() { return new HashSet<>(spans.keySet()); }

    @Override public synchronized long getCacheSpace() { return totalSpace; }

    @Override
    public synchronized CacheSpan startReadWrite(String key, long position, long length) throws InterruptedException, CacheException {
        CacheSpan span;
        while ((span = startReadWriteNonBlocking(key, position, length)) == null) wait();
        return span;
    }

    @Override
    public synchronized CacheSpan startReadWriteNonBlocking(String key, long position, long length) {
        CacheSpan cached = cachedSpanAt(key, position);
        if (cached != null) {
            // Every hit reaches the evictor with the span unchanged, and key listeners hear
            // nothing; ExoPlayer does this only when requiresCacheSpanTouches is true and passes a
            // span with a new touch time.
            evictor.onSpanTouched(this, cached, cached);
            return cached;
        }
        if (!lockedKeys.add(key)) return null;
        CacheSpan next = spans.containsKey(key) ? spans.get(key).ceiling(new CacheSpan(key, position, 0, 0, null)) : null;
        long holeLength = next == null ? length : length == -1 ? next.position - position : Math.min(length, next.position - position);
        return new CacheSpan(key, position, holeLength, 0, null);
    }

    private CacheSpan cachedSpanAt(String key, long position) {
        TreeSet<CacheSpan> set = spans.get(key);
        if (set == null) return null;
        CacheSpan floor = set.floor(new CacheSpan(key, position, 0, 0, null));
        return floor != null && floor.position + floor.length > position ? floor : null;
    }

    @Override
    public synchronized File startFile(String key, long position, long length) throws CacheException {
        if (!cacheDir.exists() && !cacheDir.mkdirs()) throw new CacheException("Failed to create cache folder: " + cacheDir);
        evictor.onStartFile(this, key, position, length);
        return new File(cacheDir, (nextFileId++) + "." + position + "." + System.currentTimeMillis() + ".v3.exo");
    }

    /** Adds the written file, named by startFile, to the index under the key of its pending hole. */
    @Override
    public synchronized void commitFile(File file, long length) throws CacheException {
        if (!file.exists()) return;
        if (length == 0) {
            file.delete();
            return;
        }
        // The key comes from the one locked key, not from the file name as in ExoPlayer, so a
        // commit while no key or several keys are locked throws.
        String[] parts = file.getName().split("\\.");
        if (parts.length < 2 || lockedKeys.size() != 1) throw new CacheException("No pending span for " + file);
        String key = lockedKeys.iterator().next();
        CacheSpan span = new CacheSpan(key, Long.parseLong(parts[1]), length, System.currentTimeMillis(), file);
        spans.computeIfAbsent(key, k -> new TreeSet<>()).add(span);
        totalSpace += length;
        for (Listener listener : listeners.getOrDefault(key, new ArrayList<>())) listener.onSpanAdded(this, span);
        evictor.onSpanAdded(this, span);
        notifyAll();
    }

    @Override
    public synchronized void releaseHoleSpan(CacheSpan holeSpan) {
        lockedKeys.remove(holeSpan.key);
        notifyAll();
    }

    @Override
    public synchronized void removeResource(String key) {
        TreeSet<CacheSpan> set = spans.get(key);
        if (set != null) for (CacheSpan span : new ArrayList<>(set)) removeSpan(span);
    }

    @Override
    public synchronized void removeSpan(CacheSpan span) {
        TreeSet<CacheSpan> set = spans.get(span.key);
        if (set == null || !set.remove(span)) return;
        if (set.isEmpty()) spans.remove(span.key);
        totalSpace -= span.length;
        if (span.file != null) span.file.delete();
        for (Listener listener : listeners.getOrDefault(span.key, new ArrayList<>())) listener.onSpanRemoved(this, span);
        evictor.onSpanRemoved(this, span);
    }

    @Override
    public synchronized long getCachedLength(String key, long position, long length) {
        long end = length == -1 ? Long.MAX_VALUE : position + length;
        long at = position;
        CacheSpan span;
        while (at < end && (span = cachedSpanAt(key, at)) != null) at = span.position + span.length;
        long cached = Math.min(at, end) - position;
        if (cached > 0) return cached;
        CacheSpan next = spans.containsKey(key) ? spans.get(key).ceiling(new CacheSpan(key, position, 0, 0, null)) : null;
        return -Math.min(next == null ? end - position : next.position - position, end - position);
    }

    @Override
    public synchronized long getCachedBytes(String key, long position, long length) {
        long end = length == -1 ? Long.MAX_VALUE : position + length;
        long bytes = 0;
        for (CacheSpan span : spans.getOrDefault(key, new TreeSet<>())) {
            long from = Math.max(span.position, position), to = Math.min(span.position + span.length, end);
            if (to > from) bytes += to - from;
        }
        return bytes;
    }

    @Override
    public synchronized void applyContentMetadataMutations(String key, ContentMetadataMutations mutations) {
        mutations.applyTo(metadata.computeIfAbsent(key, k -> new HashMap<>()));
    }

    @Override
    public synchronized ContentMetadata getContentMetadata(String key) {
        Map<String, Object> values = new HashMap<>(metadata.getOrDefault(key, new HashMap<>()));
        return new ContentMetadata() {
            @Override public String get(String name, String defaultValue) {
                Object value = values.get(name);
                return value instanceof String ? (String) value : defaultValue;
            }

            @Override public long get(String name, long defaultValue) {
                Object value = values.get(name);
                return value instanceof Long ? (Long) value : defaultValue;
            }
        };
    }

    /**
     * Only the folder is unlocked; ExoPlayer also stores its index and clears listeners.
     */
    public synchronized void release() {
        synchronized (lockedFolders) {
            lockedFolders.remove(cacheDir.getAbsoluteFile());
        }
    }
}
