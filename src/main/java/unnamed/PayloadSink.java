package unnamed;

/** Takes each payload that DelegatingHandler hands on. */
public interface PayloadSink {
    void dispatch(Payload2 payload);
}
