package app.coroutines;

/**
 * Continuation for syncHomeInfo. parent and homeInfo keep their values across a suspension so
 * the resumed call can go on with them.
 */
public final class HomeInfoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final app.coroutines.InstallRepository owner;
    public app.coroutines.InstallRepository parent;
    public Object result;
    public com.melsanix.data.config.HomeInfo homeInfo;
    public int label;

    public HomeInfoContinuation(app.coroutines.InstallRepository repo, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // sign bit marks a resumed call
        label |= 0x80000000;
        // Re-enters syncHomeInfo with a null argument and this object.
        return owner.syncHomeInfo(null, this);
    }
}
