// Kotlin Function2 under its minified name.
package L4;

public interface e_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
