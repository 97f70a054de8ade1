/*
 * Error subclass whose only state is the message passed to Error.
 */
package unnamed;

public class MessageError extends Error {

    public MessageError(final String message) {
        super(message);
    }
}
