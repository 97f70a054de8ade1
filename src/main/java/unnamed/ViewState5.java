/*
 * Thrift union named ViewState that holds one of five struct alternatives at a time: emptyness,
 * toggleable, tweetEntity, image or toast. The overrides supply each per-alternative step:
 * readValue decodes a value from a field header, getFieldDesc and writeValue describe and emit the
 * held value, and checkType matches values to fields. equals, hashCode and compareTo work by set
 * field first, then by value. ViewStateField maps Thrift ids 1 to 5 and names to the alternatives,
 * and a static block registers metadata for all five.
 */
package unnamed;

import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;

public class ViewState5 extends TUnion<ViewState5, ViewState5.ViewStateField> {
    /**
     * Struct name returned by getStructDesc for this union.
     */
    private static final TStruct STRUCT_DESC = new TStruct("ViewState");

    /**
     * Each descriptor pairs a field name with Thrift type 12 (the struct type code) and an id from
     * 1 to 5 that matches ViewStateField. readValue accepts a field only when its wire type equals
     * the type in its descriptor.
     */
    private static final TField EMPTYNESS_DESC = new TField("emptyness", (byte) 12, (short) 1);
    private static final TField TOGGLEABLE_DESC = new TField("toggleable", (byte) 12, (short) 2);
    private static final TField TWEET_ENTITY_DESC = new TField("tweetEntity", (byte) 12, (short) 3);
    private static final TField IMAGE_DESC = new TField("image", (byte) 12, (short) 4);
    private static final TField TOAST_DESC = new TField("toast", (byte) 12, (short) 5);

    /**
     * Set once in the static block as an unmodifiable EnumMap, so callers cannot add or replace
     * entries.
     */
    public static final Map<ViewStateField, FieldMetaData> metaDataMap;

    /**
     * Aliases of the enum constants, used by hashCode and the metadata map.
     */
    public static final ViewStateField EMPTYNESS_FIELD = ViewStateField.EMPTYNESS;
    public static final ViewStateField TOGGLEABLE_FIELD = ViewStateField.TOGGLEABLE;
    public static final ViewStateField TWEET_ENTITY_FIELD = ViewStateField.TWEET_ENTITY;
    public static final ViewStateField IMAGE_FIELD = ViewStateField.IMAGE;
    public static final ViewStateField TOAST_FIELD = ViewStateField.TOAST;

    public ViewState5() {
        super();
    }

    public ViewState5(ViewStateField setField, Object value) {
        super(setField, value);
    }

    /**
     * Anything that is not a ViewState5, including null, is unequal; otherwise equalsTo decides.
     */
    @Override
    public boolean equals(Object other) {
        if (other instanceof ViewState5)
            return equalsTo((ViewState5) other);
        else
            return false;
    }

    @Override
    public int hashCode() {
        // Seeding with the class name's hash mixes the type into the result; when no field is set,
        // only this seed is returned.
        int hashCode = this.getClass().getName().hashCode();
        TFieldIdEnum setField = getSetField();
        if (setField != null) {
            final short setFieldThriftId = setField.getThriftId();
            // Example with TOAST set: h = nameHash * 31 + 5, then h * 31 + toast.hashCode(). The
            // ids are distinct, so at most one branch below adds a value hash.
            hashCode = hashCode * 31 + setFieldThriftId;
            if (EMPTYNESS_FIELD.getThriftId() == setFieldThriftId && isSet(EMPTYNESS_FIELD))
                hashCode = hashCode * 31 + ((EmptyViewState) getFieldValue()).hashCode();
            if (TOGGLEABLE_FIELD.getThriftId() == setFieldThriftId && isSet(TOGGLEABLE_FIELD))
                hashCode = hashCode * 31 + ((ToggleableUnion) getFieldValue()).hashCode();
            if (TWEET_ENTITY_FIELD.getThriftId() == setFieldThriftId && isSet(TWEET_ENTITY_FIELD))
                hashCode = hashCode * 31 + ((TweetEntityUnion) getFieldValue()).hashCode();
            if (IMAGE_FIELD.getThriftId() == setFieldThriftId && isSet(IMAGE_FIELD))
                hashCode = hashCode * 31 + ((ImageUnion) getFieldValue()).hashCode();
            if (TOAST_FIELD.getThriftId() == setFieldThriftId && isSet(TOAST_FIELD))
                hashCode = hashCode * 31 + ((ToastUnion) getFieldValue()).hashCode();
        }
        return hashCode;
    }

    @Override
    protected TStruct getStructDesc() {
        return STRUCT_DESC;
    }

    @Override
    protected Object readValue(TProtocol iprot, TField field) throws TException {
        // findByThriftId returns null for an unknown id, which sends the value to the skip branch
        // at the end instead of failing.
        ViewStateField setField = ViewStateField.findByThriftId(field.id);
        if (setField != null) {
            switch (setField) {
                case EMPTYNESS:
                    // A known id whose wire type is not a struct is skipped and returns null
                    // rather than throwing, which leaves the protocol positioned after that field.
                    if (field.type == EMPTYNESS_DESC.type) {
                        EmptyViewState emptyness = new EmptyViewState();
                        emptyness.read(iprot);
                        return emptyness;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                        return null;
                    }
                case TOGGLEABLE:
                    if (field.type == TOGGLEABLE_DESC.type) {
                        TUnion<ToggleableUnion, ToggleableUnion.Field> toggleable = new ToggleableUnion();
                        toggleable.read(iprot);
                        return toggleable;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                        return null;
                    }
                case TWEET_ENTITY:
                    if (field.type == TWEET_ENTITY_DESC.type) {
                        TUnion<TweetEntityUnion, TweetEntityUnion.Field> tweetEntity = new TweetEntityUnion();
                        tweetEntity.read(iprot);
                        return tweetEntity;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);

                        return null;
                    }
                case IMAGE:
                    if (field.type == IMAGE_DESC.type) {
                        TUnion<ImageUnion, ImageUnion.Field> image = new ImageUnion();
                        image.read(iprot);
                        return image;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                        return null;
                    }
                case TOAST:
                    if (field.type == TOAST_DESC.type) {
                        TUnion<ToastUnion, ToastUnion.Field> toast = new ToastUnion();
                        toast.read(iprot);
                        return toast;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                        return null;
                    }
                default:
                    // The five cases cover every ViewStateField constant, so this is reached only
                    // if a constant is added without a matching case.
                    throw new IllegalStateException(
                            "setField wasn't null, but didn't match any of the case statements!");
            }
        } else {
            // Skipping consumes the unknown value so the next field header can be read.
            TProtocolUtil.skip(iprot, field.type);
            return null;
        }
    }

    @Override
    protected void writeValue(TProtocol oprot) throws TException {
        // Only the held value's own struct is written here; the field header for setField is not
        // written by this method.
        switch (setField) {
            case EMPTYNESS:
                // A value of any other type makes this cast throw ClassCastException.
                EmptyViewState emptyness = (EmptyViewState) value;
                emptyness.write(oprot);
                return;
            case TOGGLEABLE:
                ToggleableUnion toggleable = (ToggleableUnion) value;
                toggleable.write(oprot);
                return;
            case TWEET_ENTITY:
                TweetEntityUnion tweetEntity = (TweetEntityUnion) value;
                tweetEntity.write(oprot);
                return;
            case IMAGE:
                ImageUnion image = (ImageUnion) value;
                image.write(oprot);
                return;
            case TOAST:
                ToastUnion toast = (ToastUnion) value;
                toast.write(oprot);
                return;
            default:
                // Reached only for a constant with no case here; a null setField throws
                // NullPointerException at the switch instead.
                throw new IllegalStateException("Cannot write union with unknown field " + setField);
        }
    }

    @Override
    protected Object readField(TProtocol iprot, short thriftId) throws TException {
        // Both tuple-scheme hooks throw, so this union supports only the standard field-by-field
        // scheme.
        throw new UnsupportedOperationException("tuple scheme not implemented");
    }

    @Override
    protected void writeStructBody(TProtocol oprot) throws TException {
        throw new UnsupportedOperationException("tuple scheme not implemented");
    }

    @Override
    protected void checkType(ViewStateField setField, Object value) throws ClassCastException {
        // Each alternative accepts only its own struct class. A mismatch throws
        // ClassCastException, naming the expected type and the simple class name of the value that
        // arrived. A null value fails instanceof and then throws NullPointerException from
        // getClass.
        switch (setField) {
            case EMPTYNESS:
                if (value instanceof EmptyViewState) {
                    return;
                }
                throw new ClassCastException("Was expecting value of type com.twitter.client.behavioral_event.view_state.empty.thriftandroid.Empty for field 'emptyness', but got " + value.getClass().getSimpleName());
            case TOGGLEABLE:
                if (value instanceof ToggleableUnion) {
                    return;
                }
                throw new ClassCastException("Was expecting value of type com.twitter.client.behavioral_event.view_state.toggleable.thriftandroid.Toggleable for field 'toggleable', but got " + value.getClass().getSimpleName());
            case TWEET_ENTITY:
                if (value instanceof TweetEntityUnion) {
                    return;
                }
                throw new ClassCastException("Was expecting value of type com.twitter.client.behavioral_event.view_state.tweet_entity.thriftandroid.TweetEntity for field 'tweetEntity', but got " + value.getClass().getSimpleName());
            case IMAGE:
                if (value instanceof ImageUnion) {
                    return;
                }
                throw new ClassCastException("Was expecting value of type com.twitter.client.behavioral_event.view_state.image.thriftandroid.Image for field 'image', but got " + value.getClass().getSimpleName());
            case TOAST:
                if (value instanceof ToastUnion) {
                    return;
                }
                throw new ClassCastException("Was expecting value of type com.twitter.client.behavioral_event.view_state.toast.thriftandroid.Toast for field 'toast', but got " + value.getClass().getSimpleName());
            default:
                // Unknown ids never become constants, because findByThriftId returns null for
                // them, so only a constant without a case reaches this.
                throw new IllegalArgumentException("Unknown field id " + setField);
        }
    }

    @Override
    public int compareTo(ViewState5 other) {
        // Orders first by which alternative is set; only when both hold the same alternative are
        // the values themselves compared.
        int lastComparison = TBaseHelper.compareFields((Comparable) getSetField(), (Comparable) other.getSetField());
        if (lastComparison == 0) {
            return TBaseHelper.compareValues(getFieldValue(), other.getFieldValue());
        }
        return lastComparison;
    }

    @Override
    protected ViewStateField fieldForId(short thriftId) {
        // Unlike findByThriftId, an id outside 1 to 5 throws IllegalArgumentException here instead
        // of returning null.
        return ViewStateField.fromThriftIdOrThrow(thriftId);
    }

    public boolean equalsTo(ViewState5 other) {
        // A null other is unequal. Both must hold the same field constant, and only then are the
        // values compared with equals.
        return (other != null)
                && (getSetField() == other.getSetField())
                && (getFieldValue().equals(other.getFieldValue()));
    }

    @Override
    protected TField getFieldDesc(ViewStateField setField) {
        // Returns the static descriptor for the given alternative, carrying its name, struct type
        // and id.
        switch (setField) {
            case EMPTYNESS:
                return EMPTYNESS_DESC;
            case TOGGLEABLE:
                return TOGGLEABLE_DESC;
            case TWEET_ENTITY:
                return TWEET_ENTITY_DESC;
            case IMAGE:
                return IMAGE_DESC;
            case TOAST:
                return TOAST_DESC;
            default:
                throw new IllegalArgumentException("Unknown field id " + setField);
        }
    }

    static {
        // An EnumMap iterates in ViewStateField declaration order. The map is filled completely
        // before being wrapped and registered under ViewState5.class, so the registered map always
        // has all five entries.
        Map<ViewStateField, FieldMetaData> tmpMetaDataMap = new EnumMap<>(
                ViewStateField.class);
        // Each entry records the field name, a requirement byte, and value metadata that gives
        // Thrift struct type 12 with the same class that checkType expects.
        tmpMetaDataMap.put(
                EMPTYNESS_FIELD,
                new FieldMetaData("emptyness", (byte) 3,
                        new FieldValueMetaData2((byte) 12,
                                EmptyViewState.class)));
        tmpMetaDataMap.put(
                TOGGLEABLE_FIELD,
                new FieldMetaData("toggleable", (byte) 3,
                        new FieldValueMetaData2((byte) 12,
                                ToggleableUnion.class)));
        tmpMetaDataMap.put(
                TWEET_ENTITY_FIELD,
                new FieldMetaData("tweetEntity", (byte) 3,
                        new FieldValueMetaData2((byte) 12,
                                TweetEntityUnion.class)));
        tmpMetaDataMap.put(
                IMAGE_FIELD,
                new FieldMetaData("image", (byte) 3,
                        new FieldValueMetaData2((byte) 12,
                                ImageUnion.class)));
        tmpMetaDataMap.put(
                TOAST_FIELD,
                new FieldMetaData("toast", (byte) 3,
                        new FieldValueMetaData2((byte) 12,
                                ToastUnion.class)));

        metaDataMap = Collections.unmodifiableMap(tmpMetaDataMap);

        FieldMetaData.registerMetaDataMap(
                ViewState5.class, metaDataMap);
    }

    /**
     * Constants are listed by id; each id and name must match the TField descriptor of the outer
     * class for the same alternative.
     */
    public enum ViewStateField implements TFieldIdEnum {
        EMPTYNESS((short) 1, "emptyness"),
        TOGGLEABLE((short) 2, "toggleable"),
        TWEET_ENTITY((short) 3, "tweetEntity"),
        IMAGE((short) 4, "image"),
        TOAST((short) 5, "toast");

        /**
         * Keyed by each constant's field name and filled once, when the enum initialises.
         */
        private static final Map<String, ViewStateField> BY_NAME = new HashMap<>();

        static {
            for (ViewStateField field : EnumSet
                    .allOf(ViewStateField.class)) {
                BY_NAME.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the field constant that matches thriftId, or null if it is not
         * found.
         */
        public static ViewStateField findByThriftId(int fieldId) {
            // Each id is mapped explicitly, so an id such as 0 or 6 returns null rather than
            // throwing.
            switch (fieldId) {
                case 1: // EMPTYNESS
                    return EMPTYNESS;
                case 2: // TOGGLEABLE
                    return TOGGLEABLE;
                case 3: // TWEET_ENTITY
                    return TWEET_ENTITY;
                case 4: // IMAGE
                    return IMAGE;
                case 5: // TOAST
                    return TOAST;
                default:
                    return null;
            }
        }

        /**
         * Find the field constant that matches thriftId, throwing an exception
         * if it is not found.
         */
        public static ViewStateField fromThriftIdOrThrow(int fieldId) {
            // Example: id 6 leads to an IllegalArgumentException with the message "Field 6 doesn't
            // exist!".
            ViewStateField fields = findByThriftId(fieldId);
            if (fields == null)
                throw new IllegalArgumentException("Field " + fieldId
                        + " doesn't exist!");
            return fields;
        }

        /**
         * Thrift field id from 1 to 5, stored as a short like the ids in the TField descriptors.
         */
        private final short thriftId;
        private final String fieldName;

        ViewStateField(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftId() {
            return thriftId;
        }

        public String getFieldName() {
            return fieldName;
        }
    }
}
