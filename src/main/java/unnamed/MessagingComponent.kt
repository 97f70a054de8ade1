package unnamed

/**
 * The push messaging part of the app's graph; [Holder] is what holds its Firebase messaging
 * instance (`MessagingServiceHolder`). Neither declares members, as no caller reads one.
 */
interface MessagingComponent {
    interface Holder
}
