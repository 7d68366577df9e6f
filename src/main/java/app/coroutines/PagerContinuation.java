package app.coroutines;

/**
 * Continuation for InstallRepository.runIfExpired. Resuming calls runIfExpired again with this object,
 * which carries label and result.
 */
public final class PagerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final app.coroutines.InstallRepository owner;
    public Object result;
    public int label;

    public PagerContinuation(app.coroutines.InstallRepository repo, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // sign bit marks a resumed call
        label |= 0x80000000;
        // Nulls and zero are passed in. The resumed call works from the state held here.
        return owner.runIfExpired(null, 0, null, this);
    }
}
