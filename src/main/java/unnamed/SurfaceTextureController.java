/*
 * Tracks one current surface entry and the owner holding it. It creates textures through
 * TextureAllocator, hands them to owners, pushes frames to a FilterBuilder and releases everything
 * again. createSurfaceTexture or setSurface install an entry and its owner, attachCallback passes
 * the current texture to another owner, and releaseAll or releaseResources tear down the entry and
 * the allocator. Release work from releaseAll runs on the handler's thread, which is the main
 * looper by default, and a caller on another thread waits on a latch for it.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class SurfaceTextureController {
    private final TextureAllocator textureProvider;
    /**
     * Lazily supplies the SurfaceTextureWrapper that is passed to SurfaceEntry.release whenever an
     * entry is torn down.
     */
    private final LazyValue<SurfaceTextureWrapper> surfaceFactory;
    private final SurfaceListener listener;
    private final Handler handler;
    SurfaceEntry currentSurface;
    SurfaceOwner currentCallback;

    public SurfaceTextureController(SurfaceListener surfaceListener) {
        // Default wiring: a new allocator, the SurfaceTextureWrapper constructor as the lazy
        // factory, and a handler on the main looper.
        this(new TextureAllocator(), SurfaceTextureWrapper::new, surfaceListener, new Handler(Looper.getMainLooper()));
    }

    SurfaceTextureController(TextureAllocator textureProvider, LazyValue<SurfaceTextureWrapper> lazyValue, SurfaceListener surfaceListener, Handler handler) {
        this.textureProvider = textureProvider;
        this.surfaceFactory = lazyValue;
        this.listener = surfaceListener;
        this.handler = handler;
    }

    private Runnable createReleaseRunnable(CountDownLatch countDownLatch, SurfaceOwner surfaceOwner) {
        SurfaceTextureController surfaceTextureController = this;
        SurfaceEntry capturedSurface = this.currentSurface;
        // The lambda keeps this controller, the owner and the surface entry captured at creation
        // time, not whichever owner or entry is current when it runs.
        return () -> surfaceTextureController.doRelease(surfaceOwner, capturedSurface, countDownLatch);
    }

    private void doRelease(SurfaceOwner surfaceOwner, SurfaceEntry surfaceEntry, CountDownLatch countDownLatch) {
        // If the captured entry is still current, this does a full release that includes the
        // allocator. Otherwise a newer entry was installed in the meantime, so only the captured
        // entry is released and the current state is left alone.
        if (this.currentSurface == surfaceEntry) {
            this.doRelease(surfaceOwner, countDownLatch);
            return;
        }
        if (surfaceOwner != null) {
            surfaceOwner.isReleasable();
        }
        if (surfaceEntry != null) {
            surfaceEntry.release(this.surfaceFactory.get());
        }
        // The latch is counted down on both paths, so a waiting releaseAll caller is freed either
        // way.
        countDownLatch.countDown();
    }

    private void doRelease(SurfaceOwner surfaceOwner, CountDownLatch countDownLatch) {
        if (surfaceOwner != null) {
            surfaceOwner.isReleasable();
        }
        this.releaseResources();
        countDownLatch.countDown();
    }

    public void clearCallback(SurfaceOwner surfaceOwner) {
        // Only the current owner can clear itself. Clearing sets DEFAULT rather than null, so
        // attachCallback can still hand the texture to a later owner, which is not the case after
        // releaseAll.
        if (this.currentCallback != surfaceOwner) return;
        this.currentCallback = SurfaceOwner.DEFAULT;
    }

    public SurfaceTexture createSurfaceTexture(SurfaceOwner surfaceOwner) {
        TextureAllocator allocator = this.textureProvider;
        // A null allocator or a null texture means no entry is installed, the listener is not
        // called, and null is returned.
        ManagedSurfaceTexture texture = allocator != null ? allocator.createTexture() : null;
        if (texture != null) {
            SurfaceEntry surfaceEntry = new SurfaceEntry(new Surface(texture), texture);
            this.setSurface(surfaceEntry, surfaceOwner);
            this.listener.onSurfaceAvailable(surfaceEntry.surface);
        }
        return texture;
    }

    public SurfaceTexture attachCallback(SurfaceOwner surfaceOwner) {
        SurfaceTexture surfaceTexture = null;
        SurfaceTexture surfaceTexture2 = surfaceTexture;
        // A texture is handed over only when both a surface and a non-null owner exist; otherwise
        // null is returned and the current owner stays. A different previous owner has
        // isReleasable called before the new owner takes over.
        if (this.currentSurface != null) {
            SurfaceOwner surfaceOwner2 = this.currentCallback;
            surfaceTexture2 = surfaceTexture;
            if (surfaceOwner2 != null) {
                if (surfaceOwner != surfaceOwner2) {
                    surfaceOwner2.isReleasable();
                }
                surfaceTexture2 = this.currentSurface.texture;
            }
        }
        if (surfaceTexture2 == null) return surfaceTexture2;
        this.currentCallback = surfaceOwner;
        return surfaceTexture2;
    }

    public void renderFrame(ParcelableItem2 item, FilterBuilder filterBuilder) {
        SurfaceEntry surfaceEntry = this.currentSurface;
        if (surfaceEntry == null) return;
        // Only a ManagedSurfaceTexture provides frames; any other texture is skipped without
        // dispatching anything.
        if (!(surfaceEntry.texture instanceof ManagedSurfaceTexture)) return;
        ManagedSurfaceTexture managedSurfaceTexture = (ManagedSurfaceTexture)ObjectUtils.cast(surfaceEntry.texture);
        filterBuilder.dispatch(new FrameEvent(item, managedSurfaceTexture.latestFrame()));
        // The frame is released right after dispatch returns.
        managedSurfaceTexture.releaseFrame();
    }

    public void releaseAll() {
        CountDownLatch countDownLatch = new CountDownLatch(1);
        Runnable runnable = this.createReleaseRunnable(countDownLatch, this.currentCallback);
        // On the main thread the runnable runs inline, because posting it and then waiting on the
        // latch from the main looper would block the very thread that has to run it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            this.handler.post(runnable);
            try {
                // Waits up to 10 seconds. The await result is not checked, so after a timeout
                // releaseAll returns while the posted release is still pending.
                countDownLatch.await(10L, TimeUnit.SECONDS);
            }
            catch (InterruptedException interruptedException) {
                // Restores the interrupt flag that await cleared when it threw.
                Thread.currentThread().interrupt();
            }
        }
        // A null owner, unlike the DEFAULT set by clearCallback, makes attachCallback return null
        // until setSurface installs a new owner.
        this.currentCallback = null;
    }

    void releaseResources() {
        SurfaceEntry surfaceEntry = this.currentSurface;
        if (surfaceEntry != null) {
            surfaceEntry.release(this.surfaceFactory.get());
            this.currentSurface = null;
        }
        // The allocator is released even when no entry was current.
        if (this.textureProvider == null) return;
        this.textureProvider.release();
    }

    public void setSurface(SurfaceEntry surfaceEntry, SurfaceOwner surfaceOwner) {
        SurfaceEntry previous = this.currentSurface;
        // A new entry that shares the old texture keeps the old resources; a different texture
        // triggers a release first. surfaceEntry must be non-null whenever an entry is already
        // set, because its texture is read here. A different owner goes through releaseAll so the
        // previous owner is notified, while the same owner only needs releaseResources.
        if (previous != null && surfaceEntry.texture != previous.texture) {
            if (this.currentCallback != surfaceOwner) {
                this.releaseAll();
            } else {
                this.releaseResources();
            }
        }
        this.currentSurface = surfaceEntry;
        this.currentCallback = surfaceOwner;
    }

    public static class Factory {
        public SurfaceTextureController create(SurfaceListener surfaceListener) {
            return new SurfaceTextureController(surfaceListener);
        }
    }

    public static interface SurfaceOwner {
        /**
         * Owner installed by clearCallback; it refers to SurfaceOwners.noOp.
         */
        public static final SurfaceOwner DEFAULT = SurfaceOwners::noOp;

        public boolean isReleasable();
    }

    public static interface SurfaceListener {
        public void onSurfaceAvailable(Surface surface);
    }
}
