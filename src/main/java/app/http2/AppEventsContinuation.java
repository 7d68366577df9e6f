/*
 * Suspended state for i_2.D; resuming saves the result, sets the resumed bit in label and calls D
 * again with this object.
 */
package app.http2;

/** @noinspection ALL*/
public final class AppEventsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public java.lang.Object result;
    public int label;

    protected AppEventsContinuation() {
        super(null);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        result = obj;
        // sign bit marks a resumed call
        label |= 0x80000000;
        return com.facebook.appevents.i_2.D(null, this);
    }
}
