// OnBackPressedCallback under its minified name: a() is handleOnBackPressed.
package androidx.activity;

public abstract class z_2 extends OnBackPressedCallback {
    public z_2(boolean enabled) {
        super(enabled);
    }

    public abstract void a();

    @Override
    public final void handleOnBackPressed() {
        a();
    }
}
