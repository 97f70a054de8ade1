/*
 * Contract for rewriting a URL string and resolving a URI for a user; resolve may throw
 * URISyntaxException.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.net.URI;
import java.net.URISyntaxException;

public interface UriResolver3 {
    String rewriteUrl(String url);

    HostedUri resolve(URI uri, UserIdentifier userIdentifier, boolean allowRedirects) throws URISyntaxException;
}
