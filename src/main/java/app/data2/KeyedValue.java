package app.data2;

import app.dispatch.CallContext;

/**
 * Pairs a key with a value fixed at construction; subclasses supply execute.
 */
public abstract class KeyedValue {

    public final Object value;

    public final String key;

    public KeyedValue(String str, Object obj) {
        this.key = str;
        this.value = obj;
    }

    public abstract Object execute(CallContext callContext, Object obj);
}
