package app.function;

/**
 * Single-argument function; argument and result are plain Object, so callers cast.
 */
public interface Func1 extends kotlin.jvm.functions.Function1<Object, Object> {

    /**
     * Call this method to execute the function call.
     *
     *
     * @param arg0
     *            the first argument to the function call.
     * @return the result of the function call.
     */
    public Object invoke(Object arg0);
}
