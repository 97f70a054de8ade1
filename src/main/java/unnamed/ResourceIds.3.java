package unnamed;

public final class ResourceIds {

    /**
     * Three consecutive int ids; keep them in step with the resources they refer to.
     */
    public static final int first = 2131958734;
    public static final int second = 2131958735;
    public static final int third = 2131958736;
}
