/*
 * Checks the chat message model. A message made by the chat factory returns each value it was
 * given, tests mentions against its text, and reports its times as 64-bit NTP values. A message
 * made by the builder keeps its source.
 */
package tv.periscope.model.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;

import org.junit.Test;

public class MessageTest {

    @Test
    public void aChatMessageReadsBackWhatItWasBuiltWithAndCarriesItsTimesInNtpForm() {
        // 1500L is the start time in milliseconds since 1970 and 0L the end time, which reads back
        // as zero. 7L comes back from getCreatedAt.
        Message message = Message.chat("hi @bob", "Alice", "r1", "en", "alice", "c1", "x", 7L,
                1500L, 0L, "b1", true);

        assertEquals(MessageType.Chat, message.getEventType());
        assertEquals("hi @bob", message.getText());
        assertEquals("Alice", message.getSenderName());
        assertEquals("r1", message.getRecipientId());
        assertEquals("alice", message.getUserName());
        assertEquals("c1", message.getChannelId());
        assertEquals("b1", message.getBroadcastId());
        assertEquals(Long.valueOf(7L), message.getCreatedAt());
        assertEquals(Boolean.TRUE, message.isFollowing());
        assertTrue(message.mentions("bob"));
        // 1.5 s after 1970: 2208988801 NTP seconds in the high word, half a second in the low one
        assertEquals(BigInteger.valueOf(2208988801L).shiftLeft(32).add(BigInteger.valueOf(1L << 31)),
                message.getStartTime());
        assertEquals(BigInteger.ZERO, message.getEndTime());
    }

    @Test
    public void aBuiltMessageKeepsTheSourceItWasGiven() {
        Message message = Message.builder().setEventType(MessageType.Chat).setSource("s1").build();

        assertEquals("s1", message.getSource());
    }
}
