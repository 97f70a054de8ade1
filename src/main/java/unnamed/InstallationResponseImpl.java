/*
 * Immutable value object for an installation response carrying uri, fid, refresh token, auth token
 * and response code, created only through the nested Builder because the constructor is private.
 * The Builder collects fields through chained setters, and build copies them into a new instance;
 * any field left unset stays null. Equality and hashing compare all five fields by value, with
 * null treated as its own value, so responses built from the same values are interchangeable as
 * set members or map keys.
 */
package unnamed;

final class InstallationResponseImpl extends InstallationResponse
{
    private final String uri;
    private final String fid;
    private final String refreshToken;
    private final AuthToken authToken;
    private final ResponseCode responseCode;
    
    private InstallationResponseImpl(final String uri, final String fid, final String refreshToken, final AuthToken authToken, final ResponseCode responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }
    
    @Override
    public AuthToken getAuthToken() {
        return this.authToken;
    }
    
    @Override
    public String getFid() {
        return this.fid;
    }
    
    @Override
    public String getRefreshToken() {
        return this.refreshToken;
    }
    
    @Override
    public ResponseCode getResponseCode() {
        return this.responseCode;
    }
    
    @Override
    public boolean equals(final Object o) {
        boolean result = true;
        if (o == this) {
            return true;
        }
        // Accepts any InstallationResponse, not only this class, and reads the other side through
        // its getters, so another implementation with equal fields compares equal.
        if (o instanceof InstallationResponse) {
            final InstallationResponse other = (InstallationResponse)o;
            // The labelled blocks act as early exits: any mismatch breaks out of notEqual to reach
            // result = false, while a matching response code, the last check, breaks out of equal
            // and skips that assignment, leaving result true.
            equal: {
                notEqual: {
                    // Each field check treats two nulls as equal and a null against a non-null as
                    // unequal before falling back to equals.
                    if (this.uri == null) {
                        if (other.getUri() != null) {
                            break notEqual;
                        }
                    }
                    else if (!this.uri.equals(other.getUri())) {
                        break notEqual;
                    }
                    if (this.fid == null) {
                        if (other.getFid() != null) {
                            break notEqual;
                        }
                    }
                    else if (!this.fid.equals(other.getFid())) {
                        break notEqual;
                    }
                    if (this.refreshToken == null) {
                        if (other.getRefreshToken() != null) {
                            break notEqual;
                        }
                    }
                    else if (!this.refreshToken.equals(other.getRefreshToken())) {
                        break notEqual;
                    }
                    if (this.authToken == null) {
                        if (other.getAuthToken() != null) {
                            break notEqual;
                        }
                    }
                    else if (!this.authToken.equals(other.getAuthToken())) {
                        break notEqual;
                    }
                    if (this.responseCode == null) {
                        if (other.getResponseCode() == null) {
                            break equal;
                        }
                    }
                    else if (this.responseCode.equals(other.getResponseCode())) {
                        break equal;
                    }
                }
                result = false;
            }
            return result;
        }
        return false;
    }
    
    @Override
    public String getUri() {
        return this.uri;
    }
    
    @Override
    public int hashCode() {
        // Null fields contribute 0. Each step multiplies the running value by 1000003 and XORs in
        // the next field's hash, in the same field order as equals, so objects equal there hash
        // alike.
        final String uri = this.uri;
        int responseCodeHash = 0;
        int uriHash;
        if (uri == null) {
            uriHash = 0;
        }
        else {
            uriHash = uri.hashCode();
        }
        final String fid = this.fid;
        int fidHash;
        if (fid == null) {
            fidHash = 0;
        }
        else {
            fidHash = fid.hashCode();
        }
        final String refreshToken = this.refreshToken;
        int refreshTokenHash;
        if (refreshToken == null) {
            refreshTokenHash = 0;
        }
        else {
            refreshTokenHash = refreshToken.hashCode();
        }
        final AuthToken authToken = this.authToken;
        int authTokenHash;
        if (authToken == null) {
            authTokenHash = 0;
        }
        else {
            authTokenHash = authToken.hashCode();
        }
        final ResponseCode responseCode = this.responseCode;
        if (responseCode != null) {
            responseCodeHash = responseCode.hashCode();
        }
        // 0xF4243 is 1000003, so an all-null instance hashes to 1000003 raised to the fifth power,
        // wrapped to int by overflow.
        return ((((uriHash ^ 0xF4243) * 1000003 ^ fidHash) * 1000003 ^ refreshTokenHash) * 1000003 ^ authTokenHash) * 1000003 ^ responseCodeHash;
    }
    
    @Override
    public String toString() {
        return "InstallationResponse{uri=" + this.uri + ", fid=" + this.fid + ", refreshToken=" + this.refreshToken + ", authToken=" + this.authToken + ", responseCode=" + this.responseCode + "}";
    }
    
    /**
     * Mutable builder with chainable setters. build can be called more than once, each call
     * producing a new response from the current field values, and unset fields are passed as null.
     */
    static final class Builder extends InstallationResponse.Builder
    {
        private String uri;
        private String fid;
        private String refreshToken;
        private AuthToken authToken;
        private ResponseCode responseCode;
        
        @Override
        public InstallationResponse build() {
            return new InstallationResponseImpl(this.uri, this.fid, this.refreshToken, this.authToken, this.responseCode);
        }
        
        @Override
        public InstallationResponse.Builder setAuthToken(final AuthToken authToken) {
            this.authToken = authToken;
            return this;
        }
        
        @Override
        public InstallationResponse.Builder setFid(final String fid) {
            this.fid = fid;
            return this;
        }
        
        @Override
        public InstallationResponse.Builder setRefreshToken(final String refreshToken) {
            this.refreshToken = refreshToken;
            return this;
        }
        
        @Override
        public InstallationResponse.Builder setResponseCode(final ResponseCode responseCode) {
            this.responseCode = responseCode;
            return this;
        }
        
        @Override
        public InstallationResponse.Builder setUri(final String uri) {
            this.uri = uri;
            return this;
        }
    }
}
