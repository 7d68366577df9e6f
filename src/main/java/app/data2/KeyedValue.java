/*
 * Pairs a string key with a typed value; subclasses implement execute, mapping a Firebase Remote
 * Config value and a T to a T.
 */
package app.data2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

public abstract class KeyedValue<T> {

    public final T value;

    public final String key;

    public KeyedValue(String str, T obj) {
        this.key = str;
        this.value = obj;
    }

    public abstract T execute(FirebaseRemoteConfigValue callContext, T obj);
}
