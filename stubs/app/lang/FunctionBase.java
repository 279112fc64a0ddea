// Minified name of Kotlin's Function marker interface, which the Func2..Func4 function types extend.
package app.lang;

public interface FunctionBase extends kotlin.Function<Object> {
}
