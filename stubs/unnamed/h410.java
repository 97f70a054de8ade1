// Stands in for Apache Thrift's org.apache.thrift.meta_data.StructMetaData under the machine name that its callers use.
package unnamed;

import org.apache.thrift.meta_data.FieldValueMetaData;

public class h410 extends FieldValueMetaData {
    public final Class<?> structClass;

    public h410(byte type, Class<?> structClass) {
        super(type);
        this.structClass = structClass;
    }
}
