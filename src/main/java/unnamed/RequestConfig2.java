/*
 * Immutable set of seven request settings, built through RequestConfigBuilder and persisted by
 * SERIALIZER. The builder starts with state Invalid, enabled true and status Unknown. isValidBase
 * rejects it until kind and scope are set and state is changed from Invalid. The constructor reads
 * the builder's fields directly. The serializer writes them in a fixed order that deserialize
 * reads back through the builder, and fields added in later format versions are read only when the
 * stored version has them.
 */
package unnamed;

import java.io.IOException;

public class RequestConfig2 {
   public static final RequestConfig2.RequestConfigSerializer SERIALIZER = new RequestConfig2.RequestConfigSerializer();
   public final BaseEntityMap kind;
   public final RequestOrigin origin;
   public final Payload2 scope;
   public final RequestTarget target;
   public final InterventionType state;
   public final MisinformationLabel status;
   public final boolean enabled;

   /**
    * kind, scope, state and status go through Preconditions2.checkNotNull, while origin and target
    * are copied as given and stay null if the builder never set them.
    */
   public RequestConfig2(RequestConfig2.RequestConfigBuilder builder) {
      this.kind = Preconditions2.checkNotNull(builder.kind);
      this.origin = builder.origin;
      this.scope = Preconditions2.checkNotNull(builder.scope);
      this.target = builder.target;
      this.state = Preconditions2.checkNotNull(builder.state);
      this.status = Preconditions2.checkNotNull(builder.status);
      this.enabled = builder.enabled;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         RequestConfig2 config = (RequestConfig2)ObjectUtils.nonNull(other);
         // All seven fields are compared, and hashCode hashes the same seven, so equal configs
         // produce equal hashes.
         if (!(ObjectUtils.equal(this.kind, config.kind)
            && ObjectUtils.equal(this.origin, config.origin)
            && ObjectUtils.equal(this.scope, config.scope)
            && ObjectUtils.equal(this.target, config.target)
            && ObjectUtils.equal(this.state, config.state)
            && ObjectUtils.equal(this.status, config.status)
            && ObjectUtils.equal(this.enabled, config.enabled))) {
            result = false;
         }

         return result;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return ObjectUtils.hash(this.kind, this.origin, this.scope, this.target, this.state, this.status, this.enabled);
   }

   public static final class RequestConfigBuilder extends Builder<RequestConfig2> {
      private BaseEntityMap kind;
      private RequestTarget target;
      /**
       * Invalid fails isValidBase until a state is set. The defaults enabled true and status
       * Unknown are what deserialize keeps for data written before those fields existed.
       */
      private InterventionType state = InterventionType.Invalid;
      private boolean enabled = true;
      private RequestOrigin origin;
      private Payload2 scope;
      private MisinformationLabel status = MisinformationLabel.Unknown;

      public RequestConfig2.RequestConfigBuilder setKind(BaseEntityMap kind) {
         this.kind = kind;
         return this;
      }

      @Override
      public boolean isValidBase() {
         boolean valid;
         // origin, target, enabled and status play no part in validity here.
         if (this.kind != null && this.scope != null && this.state != InterventionType.Invalid) {
            valid = super.isValidBase();
         } else {
            valid = false;
         }

         return valid;
      }

      @Override
      public RequestConfig2 createInstance() {
         // The constructor copies the builder's current values into final fields, so setter calls
         // made after this do not change the built config.
         return new RequestConfig2(this);
      }

      public RequestConfig2.RequestConfigBuilder setTarget(RequestTarget target) {
         this.target = target;
         return this;
      }

      public RequestConfig2.RequestConfigBuilder setState(InterventionType state) {
         this.state = state;
         return this;
      }

      public RequestConfig2.RequestConfigBuilder setEnabled(boolean enabled) {
         this.enabled = enabled;
         return this;
      }

      public RequestConfig2.RequestConfigBuilder setOrigin(RequestOrigin origin) {
         this.origin = origin;
         return this;
      }

      public RequestConfig2.RequestConfigBuilder setScope(Payload2 scope) {
         this.scope = scope;
         return this;
      }

      public RequestConfig2.RequestConfigBuilder setStatus(MisinformationLabel status) {
         this.status = status;
         return this;
      }
   }

   static final class RequestConfigSerializer extends ObjectSerializer2<RequestConfig2> {
      RequestConfigSerializer() {
         // serialize always writes enabled and status, the format of version 2; deserialize
         // receives the stored version to decide which trailing fields exist.
         super(2);
      }

      @Override
      protected RequestConfig2 deserialize(Input input, int version) throws IOException, ClassNotFoundException {
         // Reads follow the order that serialize writes: kind, origin, scope, target, then state
         // as an int.
         RequestConfig2.RequestConfigBuilder builder = new RequestConfig2.RequestConfigBuilder()
            .setKind(input.read(BaseEntityMap.SERIALIZER))
            .setOrigin(input.read(RequestOrigin.SERIALIZER))
            .setScope(input.read(Payload2.SERIALIZER))
            .setTarget(input.read(RequestTarget.SERIALIZER))
            .setState(InterventionType.fromValue(input.readInt()));
         // Version 0 data ends after state, so enabled keeps its default of true.
         if (version >= 1) {
            builder.setEnabled(input.readBoolean());
         }

         // Example: version 1 data supplies enabled but not status, so status stays Unknown.
         if (version >= 2) {
            builder.setStatus(MisinformationLabel.fromCode(input.readInt()));
         }

         return builder.build();
      }

      @Override
      protected void serialize(Output output, RequestConfig2 config) throws IOException {
         output.write(config.kind, BaseEntityMap.SERIALIZER);
         output.write(config.origin, RequestOrigin.SERIALIZER);
         output.write(config.scope, Payload2.SERIALIZER);
         output.write(config.target, RequestTarget.SERIALIZER);
         // state and status are stored as their numeric value and code, and are mapped back with
         // InterventionType.fromValue and MisinformationLabel.fromCode.
         output.writeInt(config.state.value);
         output.writeBoolean(config.enabled);
         output.writeInt(config.status.code);
      }
   }
}
