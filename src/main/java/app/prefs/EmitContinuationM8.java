package app.prefs;

/**
 * Resume hook for ObserverFlow.emit. The delivered outcome is kept in result before re-entry.
 */
public final class EmitContinuationM8 extends sg.c_2 {

    public Object result;
    public int label;
    public final ObserverFlow owner;

    public EmitContinuationM8(ObserverFlow observerFlow, qg.a_2 continuation) {
        super(continuation);
        this.owner = observerFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Assignment here would wipe the state number that OR leaves in the lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
