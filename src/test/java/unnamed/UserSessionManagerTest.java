/*
 * Exercises the session manager through both the shared instance and a fresh one. Users are added
 * (a duplicate add returns false), the current user is switched, and a user's lifecycle is
 * invalidated. Invalidation removes that user, emits it to removal observers and hands current
 * status back to the remaining user. The test also checks that logged-out and unknown identifiers
 * are refused, and that identifiers parse, default and serialize as expected.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.twitter.util.user.InvalidUserIdentifierException;
import com.twitter.util.user.UserIdentifier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserSessionManagerTest {

    @Test
    public void usersLogInSwitchAndLogOutThroughTheirLifecycles() {
        UserSessionManager users = UserSessionManager.get();
        UserIdentifier first = UserIdentifier.fromId(11);
        UserIdentifier second = UserIdentifier.fromId(22);
        List<UserIdentifier> removed = new ArrayList<>();
        users.observeUserRemoved().subscribe(removed::add);

        assertTrue(users.addUser(first));
        assertTrue(users.addUser(second));
        assertFalse(users.addUser(second));
        // After both adds, the first user added is expected to be current.
        assertEquals(first, UserIdentifier.getCurrent());

        users.setCurrentUser(second);
        // The logged-in list is expected with the current user first.
        assertEquals(Arrays.asList(second, first), UserIdentifier.getAllCurrentlyLoggedIn());

        users.getLifecycle(second).invalidate();
        assertEquals(first, UserIdentifier.getCurrent());
        assertEquals(Collections.singletonList(second), removed);
        assertFalse(UserIdentifier.isCurrentlyLoggedIn(second));
        // The error reporter's context follows the current user, so after the removal it holds the
        // first user.
        assertEquals(first, ErrorReporter.get().getContext().get("user_id"));
    }

    @Test
    public void onlyRegularKnownUsersAreTakenAndTheLoggedOutLifecycleStays() {
        UserSessionManager users = new UserSessionManager();

        assertThrows(InvalidUserIdentifierException.class, () -> users.addUser(UserIdentifier.LOGGED_OUT));
        // Id 5 was never added to this fresh manager, so making it current is refused.
        assertThrows(InvalidUserIdentifierException.class, () -> users.setCurrentUser(UserIdentifier.fromId(5)));
        assertThrows(IllegalStateException.class, () -> users.getLifecycle(UserIdentifier.LOGGED_OUT).invalidate());
        assertTrue(users.isLoggedIn(UserIdentifier.LOGGED_OUT));
        assertEquals(UserIdentifier.LOGGED_OUT, users.getCurrentUser());
    }

    @Test
    public void identifiersParseAndReadBackWithNegativeIdsAsUndefined() {
        assertEquals(42L, UserIdentifier.parse("42").getId());
        assertEquals(UserIdentifier.UNDEFINED, UserIdentifier.parse("x"));
        assertEquals(UserIdentifier.LOGGED_OUT, UserIdentifier.parse(null, UserIdentifier.LOGGED_OUT));
        // Negative ids map to UNDEFINED rather than to a user.
        assertEquals(UserIdentifier.UNDEFINED, UserIdentifier.fromId(-5));

        byte[] bytes = ByteSerializer.serialize(UserIdentifier.fromId(42), UserIdentifier.SERIALIZER);
        assertEquals(UserIdentifier.fromId(42), ByteSerializer.deserialize(bytes, UserIdentifier.SERIALIZER));
    }
}
