package base;

import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Base of every screen. The window helpers tint the system bar icons for the current day or night
 * mode; initStatusBar also lets the content show through the status bar.
 */
public class BaseActivity extends AppCompatActivity {

    public void initWindow() {
        applyBarAppearance();
    }

    public void initStatusBar() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        applyBarAppearance();
    }

    public void applyWindowStyle() {
        applyBarAppearance();
    }

    public void onViewsCreated() {
        applyBarAppearance();
    }

    private void applyBarAppearance() {
        Window window = getWindow();
        boolean night = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        if (controller != null) {
            controller.setAppearanceLightStatusBars(!night);
            controller.setAppearanceLightNavigationBars(!night);
        }
    }
}
