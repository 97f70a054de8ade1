// Stands in for Apache Thrift's org.apache.thrift.meta_data.FieldMetaData under the machine name that its callers use: a field's metadata, and the registry of each struct's metadata map.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldValueMetaData;

public class yig {
    private static final Map<Class<?>, Map<? extends TFieldIdEnum, yig>> STRUCT_MAPS = new ConcurrentHashMap<>();

    public final String fieldName;
    public final byte requirementType;
    public final FieldValueMetaData valueMetaData;

    public yig(String name, byte requirementType, FieldValueMetaData valueMetaData) {
        this.fieldName = name;
        this.requirementType = requirementType;
        this.valueMetaData = valueMetaData;
    }

    public static void addStructMetaDataMap(Class<?> structClass, Map<? extends TFieldIdEnum, yig> map) {
        STRUCT_MAPS.put(structClass, map);
    }
}
