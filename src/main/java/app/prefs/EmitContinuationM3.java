/*
 * Saves a suspended MissionPrefsFlow.emit call: on resume it stores the delivered result, sets
 * label's sign bit, then re-enters owner.emit with a null value and itself.
 */
package app.prefs;

public final class EmitContinuationM3 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public final MissionPrefsFlow owner;

    public EmitContinuationM3(MissionPrefsFlow missionPrefsFlow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = missionPrefsFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
