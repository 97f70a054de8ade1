/*
 * Lists the three kinds of message action: send, receive and quick reply.
 */
package unnamed

enum class MessageActionType {
        SEND,
        RECEIVE,
        QUICK_REPLY
    }
