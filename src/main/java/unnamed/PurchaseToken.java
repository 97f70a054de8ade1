/*
 * Purchase token produced through a Builder. build copies the builder's token into a new instance,
 * so calling setToken later does not change tokens already built.
 */
package unnamed;

public final class PurchaseToken {

    private String token;

    PurchaseToken(ReservedMarker2 marker) {
        super();
    }

    public static Builder builder() {
        return new Builder(null);
    }

    public String getToken() {
        return this.token;
    }

    public static final class Builder {

        private String token;

        Builder(ReservedMarker2 marker) {
            super();
        }

        public PurchaseToken build() {
            // A null token, including one never set, makes build throw IllegalArgumentException;
            // an empty string still passes.
            if(this.token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }

            PurchaseToken purchaseToken = new PurchaseToken(null);
            purchaseToken.token = this.token;
            return purchaseToken;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }
    }
}
