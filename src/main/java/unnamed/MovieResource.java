/*
 * GifResource that pairs its AnimatedGifFile with a GifFrameIndex and an android.graphics.Movie,
 * both fixed at construction.
 */
package unnamed;

import android.graphics.Movie;

public class MovieResource extends GifResource {

    public final GifFrameIndex source;
    public final Movie movie;

    MovieResource(AnimatedGifFile gifFile, GifFrameIndex source, Movie movie) {
        super(gifFile);
        this.source = source;
        this.movie = movie;
    }
}
