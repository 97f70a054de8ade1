package unnamed;

import java.io.IOException;

/**
 * Where in the app a logged event happens: the page, section, component and element of the
 * screen, and the item (its id and type) that the event is about. Screens fill one in with chained
 * setters and hand it to the logs; its prefix "page:section" opens each event name.
 */
public class ScribeAssociation2 {

    public static final Serializer2<ScribeAssociation2> SERIALIZER = new Serializer2<ScribeAssociation2>() {
        @Override
        public void serialize(Output<?> output, ScribeAssociation2 value) throws IOException {
            if (value == null) {
                output.writeNull();
                return;
            }
            output.writeString(value.page).writeString(value.section).writeString(value.component)
                    .writeString(value.element).writeString(value.action).writeString(value.detail)
                    .writeString(value.source).writeInt(value.associationType).writeLong(value.itemId)
                    .writeInt(value.itemType);
        }

        @Override
        public ScribeAssociation2 deserialize(Input input) throws IOException {
            return input.readNull() ? null : readFields(input, new ScribeAssociation2());
        }
    };

    /** Reads into association the fields that SERIALIZER writes after its null mark. */
    static <A extends ScribeAssociation2> A readFields(Input input, A association) throws IOException {
        association.setPage(input.readString()).setSection(input.readString()).setComponent(input.readString())
                .setElement(input.readString()).setAction(input.readString()).setDetail(input.readString())
                .setSource(input.readString()).setAssociationType(input.readInt()).setItemId(input.readLong())
                .setItemType(input.readInt());
        return association;
    }

    private String page;
    private String section;
    private String component;
    private String element;
    private String action;
    private String detail;
    private String source;
    private int associationType;
    private long itemId;
    private int itemType;

    public ScribeAssociation2 setPage(String page) {
        this.page = page;
        return this;
    }

    public ScribeAssociation2 page(String page) {
        return setPage(page);
    }

    public ScribeAssociation2 setSection(String section) {
        this.section = section;
        return this;
    }

    public ScribeAssociation2 section(String section) {
        return setSection(section);
    }

    public ScribeAssociation2 withSection(String section) {
        return setSection(section);
    }

    public ScribeAssociation2 setComponent(String component) {
        this.component = component;
        return this;
    }

    /** A component given by number is logged as that number. */
    public ScribeAssociation2 setComponent(int component) {
        return setComponent(String.valueOf(component));
    }

    public ScribeAssociation2 component(String component) {
        return setComponent(component);
    }

    public ScribeAssociation2 setAction(String action) {
        this.action = action;
        return this;
    }

    public ScribeAssociation2 setDetail(String detail) {
        this.detail = detail;
        return this;
    }

    public ScribeAssociation2 setElement(String element) {
        this.element = element;
        return this;
    }

    public ScribeAssociation2 setSource(String source) {
        this.source = source;
        return this;
    }

    public ScribeAssociation2 setAssociationType(int associationType) {
        this.associationType = associationType;
        return this;
    }

    public ScribeAssociation2 setItemId(long itemId) {
        this.itemId = itemId;
        return this;
    }

    public ScribeAssociation2 setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    public String getPage() {
        return page;
    }

    public String getSection() {
        return section;
    }

    public String getComponent() {
        return component;
    }

    public String getElement() {
        return element;
    }

    public String getAction() {
        return action;
    }

    public String getDetail() {
        return detail;
    }

    public String getSource() {
        return source;
    }

    public int getAssociationType() {
        return associationType;
    }

    public long getItemId() {
        return itemId;
    }

    public int getItemType() {
        return itemType;
    }

    /** The id that a suggestion's logs carry: the source the association was made from. */
    public String getScribeId() {
        return source;
    }

    /** "page:section", the first two parts of every event name logged here. */
    public String getPrefix() {
        return (page == null ? "" : page) + ":" + (section == null ? "" : section);
    }

    public String getEventPrefix() {
        return getPrefix();
    }
}
