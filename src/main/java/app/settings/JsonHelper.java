package app.settings;

import app.json.JsonEngine;
import app.json.JsonException;

import app.jsonstream.JsonFormatException;
import app.jsonstream.JsonTokenReader;

import app.runtime.Intrinsics;

import app.util.SynchronizedLazy;

import app.values.StoreKey;

import com.google.gson.reflect.TypeToken;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;

/**
 * Converts to and from JSON through one lazily created engine that all callers share.
 */
public abstract class JsonHelper {
    public static final SynchronizedLazy lazyGson;

    /**
     * Parses JSON text into an object of the given type; an empty document yields {@code null}.
     */
    public static Object fromJson(String str, Type type) {
        Intrinsics.checkNotNullParameter("src", str);
        Intrinsics.checkNotNullParameter("type", type);
        JsonEngine gson = (JsonEngine) lazyGson.getValue();
        gson.getClass();
        TypeToken typeToken = TypeToken.get(type);
        StringReader stringReader = new StringReader(str);
        JsonTokenReader reader = new JsonTokenReader(stringReader);
        // The value is always read leniently. The engine's own leniency is saved so the reader
        // returns to it once the value is read.
        boolean lenient = gson.lenient;
        boolean empty = true;
        reader.lenient = true;
        Object result;
        try {
            // peek() tells an empty input from a truncated one: "" yields null, while "{" fails
            // with JsonException.
            reader.peek();
            empty = false;
            result = gson.adapterFor(typeToken).read(reader);
        } catch (EOFException e) {
            if (!empty) {
                throw new JsonException(e);
            }
            result = null;
        } catch (IllegalStateException e2) {
            throw new JsonException(e2);
        } catch (IOException e3) {
            throw new JsonException(e3);
        } catch (AssertionError e4) {
            throw new AssertionError("AssertionError (GSON 2.10.1): " + e4.getMessage(), e4);
        } finally {
            reader.lenient = lenient;
        }
        if (result != null) {
            try {
                // Rejects trailing content such as "{} {}" under the engine's restored leniency. A
                // null result skips this check.
                if (reader.peek() != 10) {
                    throw new JsonException("JSON document was not fully consumed.");
                }
            } catch (JsonFormatException e) {
                throw new JsonException(e);
            } catch (IOException e) {
                throw new JsonException(e);
            }
        }
        return result;
    }

    public static String toJson(Object obj) {
        JsonEngine gson = (JsonEngine) lazyGson.getValue();
        gson.getClass();
        String json;
        if (obj == null) {
            // A null object is written as a JSON null value rather than rejected.
            StringWriter stringWriter = new StringWriter();
            try {
                gson.writeNull(gson.newWriter(stringWriter));
                json = stringWriter.toString();
            } catch (IOException e) {
                throw new JsonException(e);
            }
        } else {
            // The runtime class is used, so fields declared only in a subclass are written too.
            Class<?> cls = obj.getClass();
            StringWriter stringWriter2 = new StringWriter();
            try {
                gson.write(obj, cls, gson.newWriter(stringWriter2));
                json = stringWriter2.toString();
            } catch (IOException e2) {
                throw new JsonException(e2);
            }
        }
        Intrinsics.checkNotNullExpressionValue("toJson(...)", json);
        return json;
    }

    static {
        StoreKey keyJson = StoreKey.JSON_ENGINE;
        lazyGson = new SynchronizedLazy(keyJson);
    }
}
