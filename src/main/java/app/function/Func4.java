package app.function;

import app.lang.FunctionBase;

/**
 * Four-argument variant of Func1; like the others it takes and returns plain Object, so type
 * checks happen at the call site through casts.
 */
public interface Func4 extends FunctionBase {

    /**
     * Call this method to execute the function call.
     * 
     * 
     * @param arg0
     *            the first argument to the function call.
     * @param arg1
     *            the second argument to the function call.
     * @param arg2
     *            the third argument to the function call.
     * @param arg3
     *            the fourth argument to the function call.
     * @return the result of the function call.
     */
    public Object invoke(Object arg0, Object arg1, Object arg2, Object arg3);
}
