/*
 * An abstract value type holding version info and a platform. Instances are built through a
 * builder whose concrete class is ClientInfoValue.Builder, and each Platform constant carries an
 * integer code.
 */
package unnamed;

public abstract class ClientInfo2
{
    public static Builder builder() {
        return new ClientInfoValue.Builder();
    }
    
    public abstract VersionInfo getVersionInfo();
    
    public abstract Platform getPlatform();
    
    public abstract static class Builder
    {
        public abstract Builder setVersionInfo(final VersionInfo p0);
        
        public abstract Builder setPlatform(final Platform p0);
        
        public abstract ClientInfo2 build();
    }
    
    public enum Platform
    {
        UNKNOWN(0), 
        ANDROID_FIREBASE(23);
        
        /**
         * The integer code given at declaration, for example 23 for ANDROID_FIREBASE; nothing in
         * this class reads it.
         */
        private final int value;
        
        private Platform(final int value) {
            this.value = value;
        }
    }
}
