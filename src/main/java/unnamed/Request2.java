/*
 * Describes a buildable request whose builder has chaining setters for a byte payload, a long
 * timestamp and a name.
 */
package unnamed;

public interface Request2 extends Buildable2<Request2.RequestBuilder> {
    public interface RequestBuilder extends ModelBase.BuilderBase<RequestBuilder> {
        Request2.RequestBuilder setPayload(byte[] payload);

        Request2.RequestBuilder setTimestamp(long timestamp);

        Request2.RequestBuilder setName(String name);
    }
}
