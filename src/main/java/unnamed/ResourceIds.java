package unnamed;

public final class ResourceIds {
   public static final int firstLayoutId = 2131361793;
   public static final int secondLayoutId = 2131361794;
}
