/*
 * Restart block for BottomBarItem: it keeps the two callbacks and the changed flags, and each
 * invoke calls BottomBarItem again with them on the given composer.
 */
package lambdas

import com.valroren.dice.activity.ComposableSingletons

/** 删除确认对话框的重启闭包：以相同参数再次调用 BottomBarItem。 */
class BottomBarItemContent(val onDismiss: () -> Unit, val onConfirm: () -> Unit, val changed: Int) :
    (androidx.compose.runtime.o, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.o, changed: Int) {
        ComposableSingletons.BottomBarItem(onDismiss, onConfirm, composer, androidx.compose.runtime.d_2.R(this.changed or 1))
    }
}
