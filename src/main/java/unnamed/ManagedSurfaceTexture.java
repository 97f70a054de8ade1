package unnamed;

import android.graphics.SurfaceTexture;

/**
 * A SurfaceTexture over a GL texture that {@link TextureAllocator} made: the allocator keeps the texture
 * id and deletes it, so the views that show such a texture keep it across their own detach.
 */
public class ManagedSurfaceTexture extends SurfaceTexture {
    public final int textureId;

    public ManagedSurfaceTexture(int textureId) {
        super(textureId);
        this.textureId = textureId;
    }
}
