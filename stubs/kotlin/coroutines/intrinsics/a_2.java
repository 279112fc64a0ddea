// Kotlin stdlib under its minified name: the COROUTINE_SUSPENDED marker.
package kotlin.coroutines.intrinsics;

public final class a_2 {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
