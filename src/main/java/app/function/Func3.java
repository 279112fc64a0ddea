package app.function;

import app.lang.FunctionBase;

/**
 * Three-argument variant of Func1; arguments arrive in declaration order and the result is a plain
 * Object.
 */
public interface Func3 extends FunctionBase {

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
     * @return the result of the function call.
     */
    public Object invoke(Object arg0, Object arg1, Object arg2);
}
