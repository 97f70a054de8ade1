/*
 * An item picked in a suggestion field, an id and its text, built only through the Builder and
 * written and read by SERIALIZER. Serialization writes the id and then the text, and
 * deserialization reads them back in that order into a new Builder.
 */
package com.twitter.ui.autocomplete;

import java.io.IOException;

import unnamed.Input;
import unnamed.ObjectSerializer2;
import unnamed.Output;
import unnamed.Serializer2;

/**
 * An item picked in a suggestion field: its id and the text that stands for it in the field.
 */
public class AutocompleteToken {
    public static final Serializer2<AutocompleteToken> SERIALIZER = new ObjectSerializer2<AutocompleteToken>() {
        @Override
        protected void serializeObject(Output output, AutocompleteToken token) throws IOException {
            // The order here must match deserializeObject, which reads a long first and then a
            // string; the version argument is not used there.
            output.writeLong(token.id).writeString(token.text);
        }

        @Override
        protected AutocompleteToken deserializeObject(Input input, int version) throws IOException {
            return new Builder().id(input.readLong()).text(input.readString()).build();
        }
    };

    private final long id;
    private final String text;

    private AutocompleteToken(Builder builder) {
        this.id = builder.id;
        this.text = builder.text;
    }

    public long getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public static final class Builder extends unnamed.Builder<AutocompleteToken> {
        private long id;
        private String text;

        public Builder id(long id) {
            this.id = id;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        @Override
        public boolean isValidBase() {
            // Only the text is checked, so an id that was never set stays at the long default of
            // 0.
            return text != null;
        }

        @Override
        protected AutocompleteToken createInstance() {
            return new AutocompleteToken(this);
        }
    }
}
