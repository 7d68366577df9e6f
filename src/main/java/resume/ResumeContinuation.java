/*
 * Keeps the state of a suspended UserIdxNotifier.notifyUserChanged call (the resumed result, a
 * saved notifier reference and the label). On resume it sets the label's sign bit and calls that
 * method again with itself.
 */
package resume;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.data.UserIdxNotifier;

public final class ResumeContinuation extends ContinuationImpl {
    public final UserIdxNotifier this$0;
    public Object result;
    public UserIdxNotifier savedProtocol;
    public int label;

    public ResumeContinuation(UserIdxNotifier resumeProtocol, Continuation continuation) {
        super(continuation);
        this$0 = resumeProtocol;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this$0.notifyUserChanged(this);
    }
}
