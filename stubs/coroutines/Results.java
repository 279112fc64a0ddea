// Kotlin's Result.throwOnFailure, which the stdlib publishes to inline code only.
package coroutines;

public final class Results {
    private Results() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
