// androidx.activity stand-in (newer than the served 1.2.4): enableEdgeToEdge.
package androidx.activity

import android.graphics.Color
import androidx.core.view.WindowCompat

fun ComponentActivity.enableEdgeToEdge() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.TRANSPARENT
}
