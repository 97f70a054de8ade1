/*
 * Column projection listing entity_id and then preview_id.
 */
package unnamed;

public class PreviewColumns
{
    public static final String[] PROJECTION;
    
    static {
        PROJECTION = new String[] { "entity_id", "preview_id" };
    }
}
