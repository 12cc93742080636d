// Stand-in for Firebase Cloud Messaging's push message (the push service can't be reached here): its data map.
package com.google.firebase.messaging;

import androidx.collection.ArrayMap;

import java.util.Map;

public final class RemoteMessage {
    private final ArrayMap<String, String> data = new ArrayMap<>();

    private RemoteMessage(Map<String, String> data) {
        this.data.putAll(data);
    }

    public Map<String, String> getData() {
        return data;
    }

    public static final class Builder {
        private final ArrayMap<String, String> data = new ArrayMap<>();

        public Builder(String to) {
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(data);
        }
    }
}
