package app.settings;

import app.runtime.Intrinsics;

import app.util.SynchronizedLazy;

import app.values.StoreKey;

import com.google.gson.Gson;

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
        return ((Gson) lazyGson.getValue()).fromJson(str, type);
    }

    public static String toJson(Object obj) {
        // A null object is written as a JSON null value; otherwise the runtime class is used.
        String json = ((Gson) lazyGson.getValue()).toJson(obj);
        Intrinsics.checkNotNullExpressionValue("toJson(...)", json);
        return json;
    }

    static {
        StoreKey keyJson = StoreKey.JSON_ENGINE;
        lazyGson = new SynchronizedLazy(keyJson);
    }
}
