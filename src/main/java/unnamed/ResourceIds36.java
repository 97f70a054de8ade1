/*
 * Two int resource id constants, the second one greater than the first by one.
 */
package unnamed;

/**
 * Resource ids.
 */
public final class ResourceIds36 {

    public static final int firstResourceId = 2131625074;

    public static final int secondResourceId = 2131625075;
}
