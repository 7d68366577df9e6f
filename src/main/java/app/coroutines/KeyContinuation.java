package app.coroutines;

/**
 * Continuation for saveAccessToken. parent and key keep their values across a suspension so the resumed
 * call can use them.
 */
public final class KeyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final app.coroutines.InstallRepository owner;
    public app.coroutines.InstallRepository parent;
    public Object result;
    public String key;
    public int label;

    public KeyContinuation(app.coroutines.InstallRepository repo, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // sign bit marks a resumed call
        label |= 0x80000000;
        return owner.saveAccessToken(null, null, this);
    }
}
