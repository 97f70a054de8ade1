/*
 * Parses JSON into objects, lists and string-keyed maps through LoganSquare, and registers
 * converters for model types. Public entry points either take a Jackson parser or build one from a
 * string or stream, then route by IdMaps.isPlayerType. Matching classes go through the class's
 * LoganSquare JsonMapper, and the others go through the TypeConverter registered for the class.
 * Every parse sets the per-thread inParseContext flag to the caller's boolean and resets it to
 * FALSE in a finally block. IOExceptions never reach callers: they go to ErrorReporter, and the
 * method returns null, an empty result or whatever was collected before the failure. Overloads
 * without the boolean pass false.
 */
package unnamed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.twitter.model.json.common.JsonModelRegistry;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

public class JsonParser2 {
    public static final JsonFactory jsonHelper = new JsonFactory();

    /**
     * Per-thread flag holding the boolean of the parse in progress. initialValue makes it FALSE on
     * a thread that has not parsed yet. Each finally block resets it, so a failed parse cannot
     * carry the value into the next one.
     */
    private static ThreadLocal<Boolean> inParseContext = new ThreadLocal<Boolean>() {
        @Override
        protected Boolean initialValue() {
            return Boolean.FALSE;
        }
    };

    public static <T> Map<String, T> parseMap(String content, Class<T> cls, boolean z, ItemBinderMatchers<String, T> init) {
        JsonParser createParser = createParser(content);
        // If the parser cannot be created, the builder is built as passed, so the caller gets
        // whatever init already held instead of null.
        return createParser != null ? parseMapByClass(createParser, cls, z, init) : init.build();
    }

    public static <T> Iterable<T> parseIterable(JsonParser jsonParser, Class<T> cls) {
        return parseIterable(jsonParser, cls, false);
    }

    public static <T> Iterable<T> parseIterable(JsonParser jsonParser, Class<T> cls, boolean z) {
        // Reads a JSON object into a map and returns only its values, dropping the keys.
        return parseMap(jsonParser, cls, z).values();
    }

    private static <T> T parseSingleObject(JsonParser jsonParser, Class<T> cls, boolean isTransformable) {
        try {
            inParseContext.set(isTransformable);
            T result = getMapper(cls).parse(jsonParser);
            return result;
        } catch (IOException e) {
            ErrorReporter.report(e);
            return null;
        } finally {
            inParseContext.set(Boolean.FALSE);
        }
    }

    private static <T, C extends Collection<T>> C parseCollection(JsonParser jsonParser, Class<T> cls, boolean z, CollectionBuilder<T, C> builder) {
        JsonParsersMap.Parser<T> parser2 = getMapper(cls);
        try {
            inParseContext.set(z);
            // Only an array is read; for any other current token, nothing is added and the builder
            // is built as passed. Each nextToken moves onto the next element, which the parser
            // consumes whole.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    builder.add(parser2.parse(jsonParser));
                }
            }
        } catch (IOException e) {
            ErrorReporter.report(e);
        } finally {
            inParseContext.set(Boolean.FALSE);
        }
        Object result = builder.build();
        return (C) result;
    }

    private static <T> Map<String, T> parseMapWith(JsonParser jsonParser, JsonParsersMap.Parser<T> parser2) {
        return parseMapWith(jsonParser, parser2, false);
    }

    private static <T> Map<String, T> parseMapWith(JsonParser jsonParser, JsonParsersMap.Parser<T> parser2, boolean inParseContext) {
        return parseMapInto(jsonParser, parser2, inParseContext, ItemBinderMatchers.create());
    }

    private static <T> Map<String, T> parseMapInto(JsonParser jsonParser, JsonParsersMap.Parser<T> parser2, boolean inParseContext, ItemBinderMatchers<String, T> init) {
        try {
            JsonParser2.inParseContext.set(inParseContext);
            // Expects the parser to be on START_OBJECT: each nextToken lands on a field name, and
            // the following one on its value. The loop also stops when the input ends. Example:
            // {"a":{...},"b":null} adds only key a, because null values are skipped and their keys
            // left out.
            while (jsonParser.nextToken() != JsonToken.END_OBJECT && jsonParser.getCurrentToken() != null) {
                String text = jsonParser.getText();
                jsonParser.nextToken();
                if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                    init.put(text, parser2.parse(jsonParser));
                }
            }
        } catch (IOException e) {
            ErrorReporter.report(e);
        } finally {
            JsonParser2.inParseContext.set(Boolean.FALSE);
        }
        return init.build();
    }

    private static <T> Map<String, T> parseMapInto(JsonParser jsonParser, Class<T> cls, boolean z, ItemBinderMatchers<String, T> init) {
        return parseMapInto(jsonParser, getMapper(cls), z, init);
    }

    public static <M, J extends AbstractBuilderProvider<M>> Builder<M> parseImmutableList(JsonParser jsonParser, Class<J> cls) {
        return parseImmutableList(jsonParser, cls, false);
    }

    public static <M, J extends AbstractBuilderProvider<M>> Builder<M> parseImmutableList(JsonParser jsonParser, Class<J> cls, boolean isTransformable) {
        // Parses the mapper class J with its LoganSquare mapper and hands the result, null on
        // failure, to IdMaps.createBuilderOrNull.
        return IdMaps.createBuilderOrNull(parseModelInternal(jsonParser, cls, isTransformable));
    }

    public static <M, J extends NotificationUserModelBase<M>> M parseModel(JsonParser jsonParser, Class<J> cls) {
        return parseModel(jsonParser, cls, false);
    }

    public static <M, J extends NotificationUserModelBase<M>> M parseModel(JsonParser jsonParser, Class<J> model, boolean isTransformable) {
        // Same shape as parseImmutableList, but unwraps the result through IdMaps.getOrNull.
        return IdMaps.getOrNull(parseModelInternal(jsonParser, model, isTransformable));
    }

    public static <M, J extends NotificationUserModelBase<M>> M parseModelFromString(String jsonString, Class<J> model) {
        return parseModelFromString(jsonString, model, false);
    }

    public static <M, J extends NotificationUserModelBase<M>> M parseModelFromString(String jsonString, Class<J> model, boolean isTransformable) {
        return IdMaps.getOrNull(parseModelInternalFromString(jsonString, model, isTransformable));
    }

    public static <M, B extends Builder<M>, J extends AbstractBuilderProvider<M>> void registerImmutableListConverter(Class<B> builderClass, Class<J> mapperClass) {
        registerTypeConverter(builderClass, new ParsingTypeConverter<B>() {
            // Looked up on the first parse and then reused by this converter instance.
            private JsonMapper<J> jsonMapper;

            @Override
            public B parse(JsonParser reader) throws IOException {
                if (jsonMapper == null) {
                    jsonMapper = LoganSquare.mapperFor(mapperClass);
                }
                // The mapper's J result goes through IdMaps.createBuilderOrNull and is cast to the
                // builder type B.
                return (B) ObjectUtils.cast(IdMaps.createBuilderOrNull(jsonMapper.parse(reader)));
            }
        });
    }

    public static <M, J extends NotificationUserModelBase<M>> void registerModelConverter(Class<M> modelClass, Class<J> mapperClass, Mapper2<M, J> mapToModel) {
        registerTypeConverter(modelClass, new TypeConverter<M>() {
            private JsonMapper<J> jsonMapper;

            @Override
            public M parse(JsonParser reader) throws IOException {
                if (jsonMapper == null) {
                    jsonMapper = LoganSquare.mapperFor(mapperClass);
                }
                return IdMaps.getOrNull(jsonMapper.parse(reader));
            }

            @Override
            public void serialize(M tObject, String key, boolean isTransformable, JsonGenerator generator) throws IOException {
                // Serialization needs the model-to-mapper function; without one, this converter
                // can only parse.
                if (mapToModel == null) {
                    throw new UnsupportedOperationException("This type converter does not support serialization.");
                }
                if (jsonMapper == null) {
                    jsonMapper = LoganSquare.mapperFor(mapperClass);
                }
                // The field name is written only when the boolean flag is true. The mapper is then
                // called with true, which in LoganSquare's serialize makes it write the object's
                // start and end tokens.
                if (isTransformable) {
                    generator.writeFieldName(key);
                }
                jsonMapper.serialize(mapToModel.apply(tObject), generator, true);
            }
        });
    }

    public static <M> void registerTypeConverter(Class<M> modelClass, TypeConverter<M> converter) {
        // Registers in LoganSquare's global table, so the converter applies to every later
        // LoganSquare lookup for modelClass, including the lookups in getMapper.
        LoganSquare.registerTypeConverter(modelClass, converter);
    }

    private static JsonParser createParser(InputStream content) {
        try {
            JsonParser parser = LoganSquare.JSON_FACTORY.createParser(content);
            // Advancing to the first token leaves the parser on the opening token, which the
            // collection and map readers check or step from.
            parser.nextToken();
            return parser;
        } catch (IOException e) {
            ErrorReporter.report(e);
            // Null signals failure, and every caller checks for it.
            return null;
        }
    }

    private static JsonParser createParser(String jsonString) {
        try {
            JsonParser parser = LoganSquare.JSON_FACTORY.createParser(jsonString);
            parser.nextToken();
            return parser;
        } catch (IOException e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    private static <T> JsonParsersMap.Parser<T> getMapper(final Class<T> cls) {
        JsonModelRegistry.initialize();
        // The converter is looked up once, when the parser wrapper is built, and captured by the
        // returned lambda. A converter registered afterwards is not seen by this wrapper.
        final TypeConverter<T> converter = LoganSquare.typeConverterFor(cls);
        return (JsonParsersMap.Parser<T>) jsonParser -> {
            return (T) parseWithConverter(converter, jsonParser);
        };
    }

    private static Object parseWithConverter(TypeConverter converter, JsonParser jsonParser) throws IOException {
        return converter.parse(jsonParser);
    }

    public static <T> T parseObject(JsonParser jsonParser, Class<T> cls) {
        return parseObject(jsonParser, cls, false);
    }

    public static <T> T parseObject(JsonParser jsonParser, Class<T> cls, boolean isTransformable) {
        // Classes that IdMaps.isPlayerType accepts are parsed with their LoganSquare mapper; all
        // others use the registered TypeConverter.
        if (IdMaps.isPlayerType(cls)) {
            return (T) parseModelInternal(jsonParser, (Class) cls, isTransformable);
        }
        return parseSingleObject(jsonParser, cls, isTransformable);
    }

    public static <T> T parseFromStream(InputStream jsonStream, Class<T> cls) {
        return parseFromStream(jsonStream, cls, false);
    }

    public static <T> T parseFromStream(InputStream jsonStream, Class<T> cls, boolean isTransformable) {
        JsonParser createParser = createParser(jsonStream);
        // Null when the stream could not be opened as JSON or the parse failed.
        return createParser != null ? parseObject(createParser, cls, isTransformable) : null;
    }

    public static <T> T parseFromString(String jsonString, Class<T> cls) {
        return parseFromString(jsonString, cls, false);
    }

    public static <T> T parseFromString(String jsonString, Class<T> cls, boolean isTransformable) {
        JsonParser createParser = createParser(jsonString);
        return createParser != null ? parseObject(createParser, cls, isTransformable) : null;
    }

    public static <T, C extends Collection<T>> C parseCollection2(JsonParser jsonParser, Class<T> cls, boolean z, CollectionBuilder<T, C> builder) {
        if (IdMaps.isPlayerType(cls)) {
            return (C) parseCollectionInternal(jsonParser, (Class) cls, z, (CollectionBuilder) builder);
        }
        return parseCollection(jsonParser, cls, z, builder);
    }

    private static <J extends NotificationUserModelBase> J parseModelInternal(JsonParser jsonParser, Class<J> model, boolean isTransformable) {
        JsonModelRegistry.initialize();
        try {
            inParseContext.set(isTransformable);
            return LoganSquare.mapperFor(model).parse(jsonParser);
        } catch (IOException e) {
            ErrorReporter.report(e);
            return null;
        } finally {
            inParseContext.set(Boolean.FALSE);
        }
    }

    private static <J extends NotificationUserModelBase> J parseModelInternalFromString(String jsonString, Class<J> model, boolean isTransformable) {
        JsonModelRegistry.initialize();
        try {
            inParseContext.set(isTransformable);
            // LoganSquare builds its own parser from the string, so createParser is not used on
            // this path.
            return LoganSquare.parse(jsonString, model);
        } catch (IOException e) {
            ErrorReporter.report(e);
            return null;
        } finally {
            inParseContext.set(Boolean.FALSE);
        }
    }

    private static <J extends NotificationUserModelBase, C extends Collection<J>> C parseCollectionInternal(JsonParser jsonParser, Class<J> cls, boolean z, CollectionBuilder<J, C> builder) {
        JsonModelRegistry.initialize();
        JsonMapper mapperFor = LoganSquare.mapperFor(cls);
        try {
            inParseContext.set(z);
            // Same array walk as parseCollection, but it uses the class's JsonMapper instead of a
            // TypeConverter. Non-array input leaves the builder's contents unchanged.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    ((CollectionBuilder) builder).add((NotificationUserModelBase) mapperFor.parse(jsonParser));
                }
            }
        } catch (IOException e) {
            ErrorReporter.report(e);
        } finally {
            inParseContext.set(Boolean.FALSE);
        }
        return builder.build();
    }

    private static <J extends NotificationUserModelBase> Map<String, J> parseMapOfModels(JsonParser jsonReader2, Class<J> model, boolean isTransformable, ItemBinderMatchers<String, J> init) {
        JsonModelRegistry.initialize();
        JsonMapper mapperFor = LoganSquare.mapperFor(model);
        try {
            inParseContext.set(isTransformable);
            // Same object walk as parseMapInto, but it uses the JsonMapper. Null values are
            // skipped, and a partial map is kept on IOException.
            while (jsonReader2.nextToken() != JsonToken.END_OBJECT && jsonReader2.getCurrentToken() != null) {
                String text = jsonReader2.getText();
                jsonReader2.nextToken();
                if (jsonReader2.getCurrentToken() != JsonToken.VALUE_NULL) {
                    ((ItemBinderMatchers) init).put(text, (NotificationUserModelBase) mapperFor.parse(jsonReader2));
                }
            }
        } catch (IOException e) {
            ErrorReporter.report(e);
        } finally {
            inParseContext.set(Boolean.FALSE);
        }
        return init.build();
    }

    public static <T> List<T> parseList(JsonParser jsonParser, Class<T> cls) {
        return parseList(jsonParser, cls, false);
    }

    public static <T> List<T> parseList(JsonParser jsonParser, Class<T> aClass, boolean isTransformable) {
        // Each call gets a fresh ActionList builder.
        return parseCollection2(jsonParser, aClass, isTransformable, ActionList.builder());
    }

    public static <T> List<T> parseListFromString(String jsonString, Class<T> cls) {
        return parseListFromString(jsonString, cls, false);
    }

    public static <T> List<T> parseListFromString(String jsonString, Class<T> cls, boolean isTransformable) {
        JsonParser createParser = createParser(jsonString);
        if (createParser != null) {
            return parseList(createParser, cls, isTransformable);
        }
        // A parser creation failure gives an empty list rather than null, unlike parseFromString.
        return ActionList.empty();
    }

    public static <T> Map<String, T> parseMapWithMapper(JsonParser jsonParser, JsonParsersMap.Parser<T> parser2) {
        return parseMapWith(jsonParser, parser2);
    }

    public static <T> Map<String, T> parseMap(JsonParser jsonParser, Class<T> modelClass) {
        return parseMap(jsonParser, modelClass, false);
    }

    public static <T> Map<String, T> parseMap(JsonParser jsonParser, Class<T> modelClass, boolean isTransformable) {
        return parseMapByClass(jsonParser, modelClass, isTransformable, ItemBinderMatchers.create());
    }

    public static <T> Map<String, T> parseMapByClass(JsonParser jsonParser, Class<T> aClass, boolean isTransformable, ItemBinderMatchers<String, T> init) {
        // Routes the same way as parseObject; init receives the entries and is built at the end.
        if (IdMaps.isPlayerType(aClass)) {
            return parseMapOfModels(jsonParser, (Class) aClass, isTransformable, (ItemBinderMatchers) init);
        }
        return parseMapInto(jsonParser, aClass, isTransformable, init);
    }

    public static <T> Map<String, T> parseMapFromString(String jsonString, Class<T> aClass) {
        return parseMapFromString(jsonString, aClass, false);
    }

    public static <T> Map<String, T> parseMapFromString(String jsonString, Class<T> aClass, boolean isTransformable) {
        // Goes through the string overload of parseMap with a fresh builder. A string that cannot
        // be opened therefore yields what that fresh builder builds instead of null.
        return parseMap(jsonString, aClass, isTransformable, ItemBinderMatchers.create());
    }
}
