/*
 * Uses the model's own Java type and resolves one only when that is null.
 */
package unnamed

import java.lang.reflect.Type

val EntryListModel.toJavaType: Type
    get() = (this as ReflectableModel).javaType ?: TypeResolver.resolve(this)
