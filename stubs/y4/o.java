// Kotlin ResultKt under its minified name: b is throwOnFailure.
package y4;

public final class o {
    private o() {
    }

    public static void b(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
