/*
 * Reads and discards one Thrift value of a given type from a protocol. It recurses into structs,
 * maps, sets and lists, and each level uses up one unit of a depth budget.
 */
package unnamed;

import org.apache.thrift.TException;

/**
 * Skips over a value of the given type on a {@link ThriftProtocol}, limited to a maximum nesting depth.
 */
public class ThriftSkipper {
    /**
     * Default budget for skip. At this value skip adds no practical depth limit of its own.
     */
    private static int maxDepth = Integer.MAX_VALUE;

    public static void skip(ThriftProtocol prot, byte type) throws TException {
        skipDepth(prot, type, maxDepth);
    }

    public static void skipDepth(ThriftProtocol prot, byte type, int maxDepth) throws TException {
        // Every nested call passes maxDepth - 1, and a call that arrives with 0 throws before
        // reading anything. Example: skipDepth with 2 on a struct holding a struct holding an i32
        // reads the outer struct at 2 and the inner one at 1, and the i32 call then gets 0 and
        // throws.
        if (maxDepth <= 0) {
            throw new TException("Maximum skip depth exceeded");
        }
        ThriftField field;
        MapHeader map;
        ListHeader list;
        SetHeader set;

        // A type code with no case reads nothing and leaves the stream where it was.
        switch (type) {
            case 2: // bool
                prot.readBool();
                break;
            case 3: // byte
                prot.readByte();
                break;
            case 4: // double
                prot.readDouble();
                break;
            case 6: // i16
                prot.readI16();
                break;
            case 8: // i32
                prot.readI32();
                break;
            case 10: // i64
                prot.readI64();
                break;
            case 11: // string
                // Strings are consumed as raw binary, which reads the same bytes without decoding
                // them.
                prot.readBinary();
                break;
            case 12: // struct
                prot.readStructBegin();
                while (true) {
                    field = prot.readFieldBegin();
                    // type 0 marks the end of the struct
                    if (field.type == 0) {
                        break;
                    }
                    skipDepth(prot, field.type, maxDepth - 1);
                    prot.readFieldEnd();
                }
                prot.readStructEnd();
                break;
            case 13: // map
                map = prot.readMapBegin();
                for (int i = 0; i < map.size; i++) {
                    // Each entry skips a key and then a value, both one level deeper than the map.
                    skipDepth(prot, map.keyType, maxDepth - 1);
                    skipDepth(prot, map.valueType, maxDepth - 1);
                }
                prot.readMapEnd();
                break;
            case 14: // set
                set = prot.readSetBegin();
                for (int i = 0; i < set.size; i++) {
                    skipDepth(prot, set.elementType, maxDepth - 1);
                }
                prot.readSetEnd();
                break;
            case 15: // list
                list = prot.readListBegin();
                for (int i = 0; i < list.size; i++) {
                    skipDepth(prot, list.elementType, maxDepth - 1);
                }
                prot.readListEnd();
                break;
        }
    }

}
