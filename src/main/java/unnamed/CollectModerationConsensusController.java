/*
 * Picks vote timeout and jury verdict chat messages that are current at the inherited clock's time
 * and passes them to a consensus sink. The most recent handled message is kept and submitted again
 * after a restart.
 */
package unnamed;

import tv.periscope.model.chat.Message;
import tv.periscope.model.chat.MessageType;

public class CollectModerationConsensusController extends ChatMessageHandler {

    private final ConsensusSink consensusSink;
    private Message lastMessage;

    public CollectModerationConsensusController(String program,
                                                MessageInput input, MessageOutput output,
                                                PendingStack pendingStack,
                                                ConsensusSink consensus) {
        super(program, input, output, pendingStack);
        this.consensusSink = consensus;
    }

    @Override
    public boolean accepts(Message message) {
        return (message.getEventType() == MessageType.VoteTimeout
                || message.getEventType() == MessageType.JuryVerdict)
                && isCurrent(message, clock.currentTime());
    }

    @Override
    public void handle(Message message) {
        lastMessage = message;
        consensusSink.submit(message);
    }

    @Override
    public String getName() {
        return "CollectModerationConsensus";
    }

    @Override
    public void restart() {
        super.restart();
        // Nothing is resubmitted when no message has been handled yet.
        if (lastMessage == null) return;
        consensusSink.submit(lastMessage);
    }
}
