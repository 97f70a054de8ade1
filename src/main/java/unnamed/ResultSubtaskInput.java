package unnamed;

import java.io.IOException;

/**
 * The properties of a flow's result step (ResultSubtask): the result code ({@link #data}) that the
 * flow hands back to the screen that started it (TaskRouter puts it in an OcfResult).
 */
public class ResultSubtaskInput extends SerializableRecord3 {
    public final int data;

    public ResultSubtaskInput(Builder builder) {
        super(builder);
        this.data = builder.data;
    }

    @Override
    public ResultSubtask findEntity(String subtaskId) {
        return new ResultSubtask(subtaskId, this);
    }

    public static final class Builder extends SerializableRecord3.RecordBuilder<ResultSubtaskInput, Builder> {
        int data;

        public Builder setData(int data) {
            this.data = data;
            return this;
        }

        @Override
        protected ResultSubtaskInput createInstance() {
            return new ResultSubtaskInput(this);
        }
    }

    public static final class Serializer extends SerializableRecord3.RecordSerializer<ResultSubtaskInput, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void readFields(Input input, Builder builder, int version) throws IOException, ClassNotFoundException {
            super.readFields(input, builder, version);
            builder.setData(input.readInt());
        }

        @Override
        protected void writeFields(Output output, ResultSubtaskInput properties) throws IOException {
            super.writeFields(output, properties);
            output.writeInt(properties.data);
        }
    }
}
