// Kotlin stdlib under its minified name: Continuation.
package C4;

public interface f_2 extends kotlin.coroutines.Continuation<Object> {
}
