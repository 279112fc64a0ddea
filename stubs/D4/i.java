// Kotlin stdlib under its minified name: the suspend lambda base (the real one is internal to the stdlib).
package D4;

import C4.f_2;

public abstract class i {
    public final int arity;

    public i(int arity, f_2 completion) {
        this.arity = arity;
    }

    public abstract f_2 create(Object value, f_2 completion);

    public abstract Object invokeSuspend(Object result);
}
