/*
 * Checks that the broadcast logger writes its lines to broadcast_log.txt under the app's files
 * directory, in the order they were logged, together with a logged exception's class and message.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BroadcastLogTest {

    @Test
    public void aSessionsLinesLandInItsFileInOrder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Logger3 logger = BroadcastLogFactory.INSTANCE.createBroadcastLogger(context);
        logger.log("network available");
        logger.log("Submit Call In request failed", new IllegalStateException("no session"));

        File file = new File(new File(context.getFilesDir(), "broadcast_logs"), "broadcast_log.txt");
        String text = "";
        // Polls the file up to 100 times, 20 ms apart, about two seconds in all. It stops once the
        // exception's message shows up, since the lines need not be in the file at once.
        for (int i = 0; i < 100 && !text.contains("no session"); i++) {
            Thread.sleep(20);
            text = file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        }
        // The first logged line must come after a [RoomController marker found earlier in the
        // file.
        int first = text.indexOf("[RoomController ");
        assertTrue(text, first >= 0 && text.indexOf("network available") > first);
        assertTrue(text, text.indexOf("Submit Call In request failed") > text.indexOf("network available"));
        assertTrue(text, text.contains("IllegalStateException: no session"));
    }
}
