package resume;

import coroutineimpl.ContinuationImpl;
import coroutines.Continuation;

import protocol.ResumeProtocol;

/**
 * Saved state for one suspended call of notifyUserChanged; label holds the resume step.
 */
public final class ResumeContinuation extends ContinuationImpl {
    public final ResumeProtocol this$0;
    public Object result;
    public ResumeProtocol savedProtocol;
    public int label;

    public ResumeContinuation(ResumeProtocol resumeProtocol, Continuation continuation) {
        super(continuation);
        this$0 = resumeProtocol;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit marks a resume, so notifyUserChanged continues this frame instead of
        // starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this$0.notifyUserChanged(this);
    }
}
