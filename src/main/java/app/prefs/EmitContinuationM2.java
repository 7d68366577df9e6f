package app.prefs;

/**
 * Resume hook for StatsFlow.emit. It records the delivered result, then re-enters emit.
 */
public final class EmitContinuationM2 extends sg.c_2 {

    public Object result;
    public int label;
    public final StatsFlow owner;

    public EmitContinuationM2(StatsFlow statsFlow, qg.a_2 continuation) {
        super(continuation);
        this.owner = statsFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR keeps the stored state number while setting the sign bit.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
