// Kotlin Function1 under its minified name.
package L4;

public interface c_2 extends kotlin.jvm.functions.Function1<Object, Object> {
}
