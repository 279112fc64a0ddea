/*
 * Single-method test that decides whether a given View is accepted.
 */
package accessibility;

import android.view.View;

public interface ViewPredicate {
   boolean isAccepted(View view);
}
