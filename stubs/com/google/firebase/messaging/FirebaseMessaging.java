// Stand-in for Firebase Cloud Messaging (AAR only): push messaging is not available; only the type that callers hold.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    FirebaseMessaging() {}
}
