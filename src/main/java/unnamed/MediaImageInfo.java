/*
 * Holds an image's dimensions, title, subtitle and url, plus a bitmap attached after construction.
 */
package unnamed;

import android.graphics.Bitmap;

public class MediaImageInfo {

    /**
     * The only mutable field; null until setBitmap is called, so getBitmap callers must handle
     * null.
     */
    private Bitmap bitmap;
    private final int width;
    private final int height;
    private final String title;
    private final String subtitle;
    private final String url;

    public MediaImageInfo(int width, int height, String title, String subtitle, String url) {
        this.width = width;
        this.height = height;
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getHeight() {
        return height;
    }

    public String getTitle() {
        return title;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Replaces any bitmap set earlier; passing null clears it.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
