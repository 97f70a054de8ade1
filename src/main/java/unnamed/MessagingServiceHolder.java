/*
 * Holds a FirebaseMessaging instance for the messaging component in a public, reassignable field.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingServiceHolder implements MessagingComponent.Holder {
    public FirebaseMessaging messaging;

    public MessagingServiceHolder(FirebaseMessaging firebaseMessaging) {
        this.messaging = firebaseMessaging;
    }
}
