/*
 * Builds image-view arguments from an avatar's URL resized to the LARGE variant, using the same
 * string as both the parsed Uri and the text argument.
 */
package unnamed;

import android.net.Uri;

import com.twitter.navigation.profile.ImageActivityArgs;

public final class ImageActivityArgsFactory {

    public static ImageActivityArgs create(AvatarType avatar) {
        String url = ImageUrls.buildUrl(avatar.url, ImageVariant.LARGE);
        return new ImageActivityArgs(Uri.parse(url), url, true);
    }
}
