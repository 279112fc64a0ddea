// Kotlin stdlib under its minified name: Result.throwOnFailure.
package y4;

public final class o {
    public static void b(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
