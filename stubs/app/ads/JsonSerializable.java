package app.ads;

import android.util.JsonWriter;

import java.io.IOException;

// Stand-in (see package-info).
public interface JsonSerializable {
    void writeJson(JsonWriter writer) throws IOException;
}
