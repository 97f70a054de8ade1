/*
 * Wraps an entity map as a string resolver whose equality and hash depend only on that map. A
 * nested serializer writes and reads the map through BaseEntityMap.SERIALIZER.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

public class SelectableItem2 extends StringResolver {
    public final BaseEntityMap value;

    SelectableItem2(BaseEntityMap value) {
        this.value = value;
    }

    @Override
    public boolean isValid() {
        return StringChecks.isNullOrEmpty(value.getText());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The class check on the line above already guarantees the same runtime class before this
        // cast.
        SelectableItem2 that = (SelectableItem2) CastUtils.cast(o);
        return Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    static final class SelectableItemSerializer extends ObjectSerializer2<SelectableItem2> {
        @Override
        protected void serialize(Output out, SelectableItem2 v) throws IOException {
            out.writeObject(v.value, BaseEntityMap.SERIALIZER);
        }

        @Override
        protected SelectableItem2 deserialize(Input in, int ver) throws IOException, ClassNotFoundException {
            return new SelectableItem2(in.readObject(BaseEntityMap.SERIALIZER));
        }
    }
}
