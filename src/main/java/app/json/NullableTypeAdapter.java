/*
 * Adds null handling around another adapter. On read it peeks at the next token and consumes a
 * JSON null itself. On write it emits a JSON null for a null value. The delegate therefore only
 * ever sees non-null values.
 */
package app.json;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Wraps a TypeAdapter so that JSON nulls are read and written as null
 * without reaching the delegate.
 */
public class NullableTypeAdapter extends TypeAdapter<Object> {

    public final TypeAdapter delegate;

    public NullableTypeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        // peek does not consume the token, so when it is not NULL the delegate still reads the
        // value from its start.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        return delegate.read(reader);
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        delegate.write(writer, value);
    }
}
