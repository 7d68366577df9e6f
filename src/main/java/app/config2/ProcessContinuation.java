/*
 * Suspended state for TensorUtils.process; on resume it stores the result and re-enters process
 * with this object, whose label and repository carry the progress.
 */
package app.config2;

/** @noinspection ALL*/
public final class ProcessContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public app.config2.ResponseConverter repository;
    public java.lang.Object result;
    public int label;

    protected ProcessContinuation() {
        super(null);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        result = obj;
        // sign bit marks a resumed call
        label |= 0x80000000;
        return app.ops.TensorUtils.process(null, this);
    }
}
