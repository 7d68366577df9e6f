/*
 * Holds the state of a suspended ResponseConverter.convert call; resuming stores the result and
 * calls convert again with this object, which carries label and the saved fields.
 */
package app.config2;

public final class ConfigContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final app.config2.ResponseConverter owner;
    /**
     * repository and config keep their values across a suspension for the resumed call.
     */
    public app.config2.ResponseConverter repository;
    public Object result;
    public model.Config config;
    public int label;

    public ConfigContinuation(app.config2.ResponseConverter converter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        owner = converter;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // sign bit marks a resumed call
        label |= 0x80000000;
        return owner.convert(null, this);
    }
}
