/*
 * Declares the read and write sides of a list event. ListEventInfo adds query, subtitle and view
 * URL to a base row. ListEventEditor produces a ListEventEditorBuilder whose setters each return
 * the builder, so calls can be chained.
 */
package unnamed;

public interface ListEvents extends BuilderBase {
    public interface ListEventInfo extends BuilderBase.Row {
        String getQuery();
        
        String getSubtitle();
        
        String getViewUrl();
    }
    
    public interface ListEventEditor extends Buildable2<ListEventEditor.ListEventEditorBuilder> {
        public interface ListEventEditorBuilder extends BuilderBase.Editor<ListEventEditorBuilder> {
            ListEventEditorBuilder setQuery(final String p0);
            
            ListEventEditorBuilder setSeedHashtag(final String p0);
            
            ListEventEditorBuilder setStartTime(final long p0);
            
            ListEventEditorBuilder setTitle(final String p0);
        }
        
    }
}
