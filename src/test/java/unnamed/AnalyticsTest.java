/*
 * Checks that a client event log and a plain string passed to analytics both reach the Robolectric
 * log under the Scribe tag, in the order they were sent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.twitter.util.user.UserIdentifier;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void aLoggedClientEventReachesTheScribeForItsUser() {
        Analytics.log(new ClientEventLog(UserIdentifier.fromId(7), "home:timeline::tweet:click").withDetails("d"));
        Analytics.get().log("not an event");

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Scribe");
        assertEquals(2, logs.size());
        assertEquals("7 home:timeline::tweet:click details=d", logs.get(0).msg);
        // The bare string names no user, so it is prefixed with the current user's identifier.
        assertEquals(UserIdentifier.getCurrent() + " not an event", logs.get(1).msg);
    }
}
