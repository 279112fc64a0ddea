// Kotlin Function0 under its minified name.
package L4;

public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
}
