/*
 * Base for script values identified by a name, which subclasses make callable through
 * invokeFunction, and which also carry a mutable map of named properties. Equality, hashing and
 * string conversion all come from the name. Truthiness is fixed at true and numeric conversion at
 * NaN. Property reads return UNDEFINED for absent keys, and writing null removes a key. Method
 * calls answer "toString" directly and pass any other name to ScriptObjectUtils.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class AbstractNamedValue implements ScriptValue, KeyValueStore3 {
   protected final Map properties = new HashMap();
   protected final String name;

   public AbstractNamedValue(String name) {
      this.name = name;
   }

   @Override
   public ScriptValue copy() {
      // Returns this same instance rather than a copy, so every holder shares one properties map.
      return this;
   }

   public abstract ScriptValue invokeFunction(Environment2 environment, List args);

   public final String getName() {
      return this.name;
   }

   @Override
   public final Boolean toBoolean() {
      return true;
   }

   @Override
   public final boolean containsKey(String key) {
      return this.properties.containsKey(key);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof AbstractNamedValue) {
         AbstractNamedValue otherValue = (AbstractNamedValue)other;
         // Two distinct instances with a null name are never equal, even to each other.
         return this.name != null ? this.name.equals(otherValue.name) : false;
      } else {
         return false;
      }
   }

   @Override
   public final Double toNumber() {
      return Double.NaN;
   }

   @Override
   public final String toStringValue() {
      return this.name;
   }

   @Override
   public final int hashCode() {
      return this.name != null ? this.name.hashCode() : 0;
   }

   @Override
   public final Iterator keys() {
      return ScriptObjectUtils.newKeyIterator(this.properties);
   }

   @Override
   public final void putValue(String name, ScriptValue value) {
      // A null value deletes the key, so getValue then reports UNDEFINED rather than null.
      if (value == null) {
         this.properties.remove(name);
      } else {
         this.properties.put(name, value);
      }
   }

   @Override
   public final ScriptValue getValue(String key) {
      ScriptValue returnValue;
      if (this.properties.containsKey(key)) {
         returnValue = (ScriptValue)this.properties.get(key);
      } else {
         returnValue = ScriptValue.UNDEFINED;
      }

      return returnValue;
   }

   @Override
   public final ScriptValue invokeMethod(String name, Environment2 environment, List argList) {
      // toString is answered with the name; any other method name goes to the shared object-method
      // dispatch with this value as the receiver.
      return "toString".equals(name)
         ? new StringValue(this.name)
         : ScriptObjectUtils.invokeObjectMethod(this, new StringValue(name), environment, argList);
   }
}
