// Kotlin Continuation under its minified name.
package C4;

public interface f_2 extends kotlin.coroutines.Continuation<Object> {
}
