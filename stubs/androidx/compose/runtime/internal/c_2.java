// Compose stand-in: ComposableLambdaImpl; the block, with or without a scope, runs in its own restart group and can re-run there.
package androidx.compose.runtime.internal;

import androidx.compose.runtime.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Only the two- and three-argument forms exist here, unlike Compose's lambda class, and the
 * tracked flag is ignored.
 */
public final class c_2 implements Function2, Function3 {
    public final int key;
    public final Object block;

    public c_2(int key, boolean tracked, Object block) {
        this.key = key;
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((s_2) composer).R(key);
        ((Function2) block).invoke(composer, changed);
        ((s_2) composer).r().d = (Function2<Object, Object, Object>) (c, ignored) -> invoke(c, changed);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ((s_2) composer).R(key);
        ((Function3) block).invoke(scope, composer, changed);
        ((s_2) composer).r().d = (Function2<Object, Object, Object>) (c, ignored) -> invoke(scope, c, changed);
        return Unit.INSTANCE;
    }
}
