package tv.periscope.model.chat;

/**
 * An event of the live chat that carries one chat message.
 */
public abstract class ChatEvent {

    public abstract Message getMessage();
}
