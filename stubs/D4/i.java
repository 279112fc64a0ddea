// Kotlin SuspendLambda under its minified name: create takes and gives the minified Continuation C4.f_2.
package D4;

import kotlin.coroutines.Continuation;

public abstract class i extends kotlin.coroutines.jvm.internal.SuspendLambda implements C4.f_2 {
    public i(int arity, C4.f_2 completion) {
        super(arity, completion);
    }

    public abstract C4.f_2 create(Object value, C4.f_2 completion);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation create(Object value, Continuation completion) {
        return create(value, (C4.f_2) completion);
    }
}
