package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReplyVoteInlinePromptTest {

    @Test
    public void aPromptIsPickedOnceAndThenRestsForItsFatigueInterval() {
        assertNotNull(ReplyVoteInlinePrompt.INSTANCE.pickInlinePrompt());
        // the fatigue pref counted that showing; the next one waits a day
        assertNull(ReplyVoteInlinePrompt.INSTANCE.pickInlinePrompt());
    }
}
