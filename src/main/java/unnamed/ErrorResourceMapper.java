/*
 * Maps failed user requests to string resource ids: a 404 status or error code 50 gives the
 * not-found string, code 63 gives the suspended string, and anything else gives the generic error.
 */
package unnamed;

import java.net.HttpURLConnection;

public class ErrorResourceMapper {

    public static int mapErrorResource(final int errorCode, final EntityList notbetError) {
        if (errorCode == HttpURLConnection.HTTP_NOT_FOUND) {
            return UserErrorStrings.userNotFound;
        } else {
            // Only reached for non-404 statuses. Code 50 is checked before 63, so a list holding
            // both yields the not-found string.
            final int[] errorCodes = EntityList.toIds(notbetError);

            if (MapChecks.contains(errorCodes, 50)) {
                return UserErrorStrings.userNotFound;
            } else if (MapChecks.contains(errorCodes, 63)) {
                return UserErrorStrings.userSuspended;
            } else {
                return ResourceIds73.genericError;
            }
        }
    }

    public static int mapSuspendedResource(final UserAccount user) {
        if (user.status == UserAccount.Status.SUSPENDED) {
            return UserErrorStrings.userSuspended;
        } else {
            return ResourceIds73.genericError;
        }
    }
}
