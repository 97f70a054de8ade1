/*
 * Named item keyed by a string id, with a FACTORY serializer whose createItem rebuilds an instance
 * from that id.
 */
package unnamed;

public class NamedItem3 extends NamedItemBase {

    public final static ObjectSerializer2<NamedItem3> FACTORY = new Factory();

    public NamedItem3(String id) {
        super(id);
    }

    static final class Factory extends NamedItemBase.Factory<NamedItem3> {
        @Override
        protected NamedItem3 createItem(String id) {
            return new NamedItem3(id);
        }
    }
}
