// Kotlin Unit under its minified name: a is Unit.INSTANCE.
package y4;

public final class v_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private v_2() {
    }
}
