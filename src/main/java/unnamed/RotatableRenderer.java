/*
 * Draws render requests through a FrameRenderer using two texture layers and a paint cache. It
 * adds a configurable base rotation to each request's own rotation and applies a mirror flag. draw
 * skips requests with no size; otherwise it configures the renderer with the media size, the
 * current output size, the combined rotation and the mirror flag, then draws. release frees the
 * renderer, clears the paint cache and releases both layers.
 */
package unnamed;

import android.content.Context;

public class RotatableRenderer {

    private int rotation = -1;
    private int scale = -1;
    private boolean mirrored;
    private TextureLayer primaryLayer;
    private TextureLayer secondaryLayer;
    private PaintCache paintCache = new PaintCache();
    private FrameRenderer renderer;

    public RotatableRenderer(Context context) {
        primaryLayer = new TextureLayer(context, RendererResources.SHARED_ID, RendererResources.PRIMARY_ID);
        secondaryLayer = new TextureLayer(context, RendererResources.SHARED_ID, RendererResources.SECONDARY_ID);
        renderer = new FrameRenderer();
    }

    /**
     * Adds the configured rotation, if any, to the requested one.
     */
    protected int adjustRotation(int s) {
        // -1 means no base rotation, so the request's value passes through unchanged; otherwise
        // 270 plus 180 gives 90.
        if (getRotation() == -1) {
            return s;
        }
        return (getRotation() + s) % 360;
    }

    public void release() {
        if (renderer != null) {
            renderer.release();
        }
        paintCache.clear();
        primaryLayer.release();
        secondaryLayer.release();
    }

    public int getScale() {
        return scale;
    }

    public int getRotation() {
        return rotation;
    }

    public void draw(RenderRequest request) {
        final Size3 media = request.getSize();
        if (media == null) {
            return;
        }
        int rotation = adjustRotation(request.getRotation());
        Size3 dest = OutputSizes.current();
        renderer.configure(media, dest, rotation, mirrored);
        renderer.draw(primaryLayer, secondaryLayer, paintCache, request);
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    public void setText(String text) {
        renderer.setText(text);
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }
}
