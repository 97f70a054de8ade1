/*
 * Holds a mutable list of text lines with an optional title. The nested Serializer writes the
 * lines and then the title at version 4, and reads older layouts by branching on the stored
 * version.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ResultList {
    private final List<String> lines;

    private String title;
    public static final Serializer2<ResultList> SERIALIZER = new Serializer();

    private static class Serializer extends ObjectSerializer2<ResultList> {
        Serializer() {
            // Version 4 is the layout that serialize writes; deserialize must still accept every
            // lower version.
            super(4);
        }

        @Override
        protected ResultList deserialize(Input input, int version) throws IOException, ClassNotFoundException {
            List lines;

            // Versions below 4 stored the list in the legacy list format; version 4 uses the
            // regular list serializer.
            if (version < 4) {
                lines = CollectionSerializers.readLegacyList(input, DisplayTypeSerializer.STRING_LEGACY);
            } else {
                lines = (List) input.readObject(CollectionSerializers.listSerializer(DisplayTypeSerializer.STRING));
            }
            String title = null;
            // Version 0 data has no title, so the title stays null.
            if (version >= 1) {
                title = input.readNullableString();
            }
            if (version == 2) {
                // version 2 also stored an image, which is read and dropped
                EditableImage unusedImage = (EditableImage) input.readObject(EditableImage.SERIALIZER);
            }
            // The title may be null, but the lines list is checked non-null.
            return new ResultList(Preconditions2.checkNotNull(lines), title);
        }

        @Override
        protected void serialize(Output output, ResultList value) throws IOException {
            // The write order, lines and then title, must match the version 4 read order in
            // deserialize.
            output.writeObject(value.getLines(), CollectionSerializers.listSerializer(DisplayTypeSerializer.STRING))
                    .writeString(value.getTitle());
        }
    }

    public ResultList() {
        // A new list starts with two empty lines in a growable ArrayList, so both addLine and
        // setLine work on it.
        this(new ArrayList<>(Arrays.asList("", "")), null);
    }

    public ResultList(List<String> lines, String title) {
        this.lines = lines;
        this.title = title;
    }

    public void addEmptyLine() {
        addLine("");
    }

    public void addLine(String line) {
        lines.add(line);
    }

    public String getTitle() {
        return title;
    }

    public List<String> getLines() {
        return lines;
    }

    /**
     * Blank means every line is empty or whitespace only; an empty list also counts as blank.
     */
    public boolean isBlank() {
        for (String line : lines) {
            if (!line.trim().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Replaces an existing line only; i must be below the current size, since List.set never grows
     * the list.
     */
    public void setLine(int i, String line) {
        lines.set(i, line);
    }
}
