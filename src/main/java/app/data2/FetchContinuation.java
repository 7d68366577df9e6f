package app.data2;

import app.rules.ViewTextScanner;
import mg.l_2;

public final class FetchContinuation extends sg.c_2 {
    public Object result;
    public int label;
    public final ViewTextScanner repository;

    public FetchContinuation(ViewTextScanner repository, qg.a_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the sign bit of label; a suspension marker is returned as-is, any other result is
        // wrapped in l_2.
        this.label = this.label | Integer.MIN_VALUE;
        value = ViewTextScanner.activateConfig(this.repository, this);
        if (value == rg.a_2.COROUTINE_SUSPENDED) {
            return value;
        }
        return new l_2<>(value);
    }
}
