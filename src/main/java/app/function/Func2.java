package app.function;

import app.lang.FunctionBase;

/**
 * Two-argument variant of Func1; both arguments and the result are plain Object.
 */
public interface Func2 extends FunctionBase {

    /**
     * Call this method to execute the function call.
     * 
     * 
     * @param arg0
     *            the first argument to the function call.
     * @param arg1
     *            the second argument to the function call.
     * @return the result of the function call.
     */
    public Object invoke(Object arg0, Object arg1);
}
