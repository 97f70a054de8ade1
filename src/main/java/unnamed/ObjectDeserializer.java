package unnamed;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Interfaz para la implementación de un deserializador
 * @param <T> tipo de objeto generado.
 */
public interface ObjectDeserializer<T> {

    /**
     * Recibe un elemento json <code>json</code>.
     * @return el objeto deserializado.
     * @throws JsonParseException el error ocurrido durante los pasos de lectura del json o al crear el objeto.
     */
    public T deserialize(JsonElement2 json, Type typeOfT, DeserializerContext context) throws JsonParseException;
}
