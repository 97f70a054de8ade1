/*
 * Starts an ImageRequest builder from an item's URI string and size.
 */
package unnamed;

public class RequestBuilderFactory {
    public static ImageRequest.Builder buildRequest(ImageSpec item) {
        return ImageRequest
                .fromUrl(item.uri.toString())
                .setSize(item.size);
    }
}
