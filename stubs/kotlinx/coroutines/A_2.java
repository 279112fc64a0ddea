// kotlinx.coroutines under its minified name: CoroutineScope.
package kotlinx.coroutines;

public interface A_2 extends CoroutineScope {
}
