package app.json;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Reads and writes values of type T as JSON.
 */
public abstract class TypeAdapter<T> {

    /** Writes a value to the output */
    public abstract void write(JsonWriter writer, T value) throws IOException;

    /** Reads a value from the input */
    public abstract T read(JsonReader reader) throws IOException;
}
