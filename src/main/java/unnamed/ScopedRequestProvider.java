/*
 * Returns the per-user request scope from the graph registry. In a unit test the scope must have
 * been installed first; if it was not, an IllegalStateException naming the user is thrown.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public final class ScopedRequestProvider {
    public static UserRequestScope get(UserIdentifier userIdentifier) {
        if (DeviceUtils.isUnitTest() &&
                !GraphRegistry.getInstance().hasComponent(userIdentifier, UserRequestScope.class)) {
            throw new IllegalStateException("Testing requests in a unit test requires an explicit call to "
                    + "RequestTestUtils.installMocks() for the user " + userIdentifier + '.');
        }
        return GraphRegistry.getInstance().getComponent(userIdentifier, UserRequestScope.class);
    }
}
