/*
 * Bundles unrelated callback and helper roles into one class: the int `kind` picked by each
 * constructor says which role an instance plays, and `target` holds the object that role works on.
 * Each method casts `target` to the type it expects, so calling a method on an instance built for
 * another role throws ClassCastException. The roles cover the profile installer, an OAID callback,
 * a Room SQLite driver, menu callbacks, animation specs, key-to-text-command mapping, a
 * dictionary-based keyword filter, and canvas transforms. The companion's `prefsName` and
 * `application` are shared by every instance and must be set before `createPrefsHolder` or
 * `onGetOaid` runs.
 */
package app.holder

import ui.DrawScopeContext
import core.ProcessLock
import app.listener.CancelClickListener
import turntable.ConfirmClickListener
import app.dice.fragment.FragmentHolder
import app.dice.fragment.TurntableFragment
import analytics.Analytics
import anim.AnimationSource
import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import geometry.OffsetUtil
import geometry.SizeUtil
import input.KeyEventWrapper
import input.Keys
import common.AppUtils
import math.FloatPacking
import menu.MenuBuilder
import menu.MenuBuilderCallback
import menu.MenuPresenterCallback
import menu.SubMenuBuilder
import app.ads.model.SwipePathState
import androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.popup.PopupMenuHelper

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView

import ads.loader.AdError
import androidx.appcompat.widget.d0_2
import androidx.appcompat.widget.m_2
import androidx.compose.animation.core.p0
import androidx.compose.animation.core.q0_2
import androidx.compose.animation.core.q_2
import androidx.compose.animation.core.r_2
import androidx.compose.animation.core.y_2
import androidx.compose.foundation.text.c0_2
import androidx.compose.foundation.text.s0_2
import androidx.compose.material3.g0_2
import androidx.compose.material3.j0_2
import androidx.compose.material3.o1
import androidx.compose.material3.s1_2
import androidx.compose.material3.t1_2
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.graphics.z_2
import androidx.compose.ui.node.U_2
import androidx.profileinstaller.ProfileInstallReceiver

import com.byazt.gbp.hk
import com.byazt.kri.au
import com.byazt.kri.qu
import com.byazt.mp.ra
import com.byazt.te.bm
import com.bytedance.sdk.openadsdk.G_2
import com.bytedance.sdk.openadsdk.core.activity.base.TTNativePageActivity
import com.bytedance.sdk.openadsdk.core.activity.base.TTVideoWebPageActivity
import com.bytedance.sdk.openadsdk.core.activity.base.TTWebPageActivity
import com.valroren.dice.activity.TemplateListActivity
import com.valroren.dice.activity.TurntableHistoryActivity
import com.valroren.dice.activity.TurntableListActivity
import com.valroren.dice.app.App
import com.valroren.dice.util.PreferenceCache
import com.umeng.commonsdk.listener.OnGetOaidListener

import java.io.Serializable
import java.util.Locale

/**
 * `kind` is fixed at construction. `d`, `get` and `mapKeyEvent` branch on it directly; every other
 * method relies on `target` having been set to the right type by the matching constructor.
 */
class DispatchHolder(
    val kind:Int
):DiagnosticsCallback, bm,OnGetOaidListener,SQLiteDriver,MenuPresenterCallback,MenuBuilderCallback,d0_2,r_2,q0_2,z_2 {
    companion object{
        /**
         * Passed unchanged to getSharedPreferences on every `createPrefsHolder` call, so it must
         * be assigned before the first call.
         */
        @JvmField
        var prefsName:String? = null

        /**
         * Set once at startup elsewhere; `createPrefsHolder` dereferences it with `!!`, so an
         * unset value throws NullPointerException.
         */
        @JvmField
        var application:App? = null

        @JvmStatic
        fun createPrefsHolder():DispatchHolder{
            // Builds a new kind-3 holder each call whose target is the SharedPreferences for
            // `prefsName`; `putIntPref` and `onGetOaid` depend on that target type.
            return DispatchHolder(3,application!!.getSharedPreferences(prefsName, Context.MODE_PRIVATE))
        }

        @JvmStatic
        fun logFullScreenError(error: AdError) {
            AppUtils.log(
                "唤醒开屏",
                "loadFullScreenVideoAd error: " + error,
            )
            // The event value joins source, code and message with dashes, so source "net", code 3
            // and message "timeout" give "net-3-timeout".
            Analytics.onEvent(
                "full_video_request_code169",
                "${error.source}-${error.code}-${error.message}"
            )
        }
    }

    /**
     * Untyped on purpose: each method casts it, and the constructor that ran decides what it
     * actually holds.
     */
    @JvmField
    var target:Any? = null
    /**
     * Kind and target are set separately, so any pairing can be built; a kind that doesn't match
     * the target type fails only when a casting method runs.
     */
    constructor(
        kind:Int,
        target:Any?
    ):this(kind){
        this.target = target
    }

    /**
     * Kind 12 starts with an empty, insertion-ordered set.
     */
    constructor():this(12){
        target = LinkedHashSet<Any?>()
    }

    constructor(source: AnimationSource):this(18){
        target = androidx.compose.animation.f_2(androidx.compose.animation.h_2.a, source)
    }

    /**
     * Kind 9 is the SQLite driver role; `open` reads the helper's database name to check each
     * request.
     */
    constructor(openHelper: SupportSQLiteOpenHelper):this(9){
        target = openHelper
    }

    /**
     * Kinds 1 and 0 both wrap their view in a ProcessLock and differ only in kind.
     */
    constructor(view: TextView):this(1){
        target = ProcessLock(view)
    }

    constructor(text: EditText):this(0){
        target = ProcessLock(text)
    }

    /**
     * Kind 22: with no threshold, the spec is a nested kind-20 holder built from the same damping
     * and stiffness, otherwise a p0. Either way it is wrapped in a PopupMenuHelper, which `f`,
     * `m`, `n` and `l` forward to.
     */
    constructor(damping: Float, stiffness: Float, threshold: q_2?):this(22){
        val spec: Any = if (threshold != null) p0(damping, stiffness, threshold) else DispatchHolder(damping, stiffness)
        target = PopupMenuHelper(spec)
    }

    constructor(damping: Float, stiffness: Float):this(20){
        // Kind 20 fixes the third argument at 0.01f; `get` returns this object for every index.
        target = androidx.compose.animation.core.z_2(damping, stiffness, 0.01f)
    }


    override fun a(): Boolean {
        return false
    }

    override fun dispatchMenuVisibility(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        // A submenu first closes its whole root menu, starting from its parent, before the event
        // is forwarded.
        if (menu is SubMenuBuilder){
            menu.parentMenu.getRootMenu().close(false)
        }
        (target as m_2).e?.dispatchMenuVisibility(menu,allMenusAreClosing)
    }

    /**
     * `f`, `m`, `n` and `l` only forward, so they need a kind-22 instance whose target is a
     * PopupMenuHelper.
     */
    override fun f(playTime: Long, start: q_2, end: q_2, velocity: q_2): q_2 {
        return (target as PopupMenuHelper).f(
            playTime,start,end,velocity
        )
    }

    override fun m(start: q_2, end: q_2, velocity: q_2): q_2 {
        return (target as PopupMenuHelper).m(start,end,velocity)
    }

    override fun n(
        playTime: Long,
        start: q_2,
        end: q_2,
        velocity: q_2
    ): q_2 {
        return (target as PopupMenuHelper).n(
            playTime,start,end,velocity
        )
    }

    override fun l(
        start: q_2,
        end: q_2,
        velocity: q_2
    ): Long {
        return (target as PopupMenuHelper).l(start,end,velocity)
    }

    override fun d(): Long {
        return when(kind){
            // Kind 26 treats 16 in `width.c` as "take the value from elsewhere". It tries the
            // local s1_2.b lookup first, then the g0_2.a lookup. For example, width 16 with local
            // value 16 ends at the g0_2.a value, while width 16 with local value 40 returns 40.
            26->(target as j0_2).let {
                val width = it.s.b as t1_2
                if (width.c == 16L){
                    // Falls back to the local value, then to the default one.
                    return (U_2.h(
                        it,
                        s1_2.b
                    ) as o1?)?.a?.takeIf {
                        it!=16.toLong()
                    }?:(U_2.h(
                        it,
                        g0_2.a
                    ) as x_2).a
                }else{
                    width.c
                }
            }
            else->(target as t1_2).c
        }
    }

    override fun isMenuOpenAllowed(subMenu: MenuBuilder): Boolean {
        val presenter = target as m_2
        // The presenter's own `c` menu may never be opened through this callback.
        if (subMenu === presenter.c) {
            return false
        }
        // With no `e` callback, opening is refused.
        return presenter.e?.isMenuOpenAllowed(subMenu) ?: false
    }

    override fun bm(view: View?) {

    }

    override fun bm(code: Int) {
        // The target must be the native page activity. If it has no intent, nothing happens, not
        // even `finish`.
        val nativePageActivity = target as TTNativePageActivity
        val intent = nativePageActivity.intent
        if (intent != null) {
            // The replace-dialog path runs only when the extra is true and the static reference
            // `N` still holds an object. It calls that object twice, then clears `N` so later
            // calls take the other path.
            if (intent.getBooleanExtra("is_replace_dialog", false) && TTNativePageActivity.N?.get() != null) {
                (TTNativePageActivity.N.get() as hk).bm(false)
                (TTNativePageActivity.N.get() as hk).bm(com.byazt.gc.e_2.np(nativePageActivity.nh_2), false)
                TTNativePageActivity.N = null
            } else {
                // The video page is used only when both checks on `nh_2` pass. The new intent
                // copies all extras of the current one.
                val pageIntent = if (ra.s(nativePageActivity.nh_2) && com.byazt.gc.e_2.j(nativePageActivity.nh_2)) {
                    Intent(nativePageActivity, TTVideoWebPageActivity::class.java)
                } else {
                    Intent(nativePageActivity, TTWebPageActivity::class.java)
                }
                pageIntent.putExtras(intent)
                try {
                    qu.bm(nativePageActivity.g, pageIntent, null)
                } catch (e: Throwable) {
                    au.qu("TTNativePageActivity", e)
                }
            }
            // Both paths finish the current activity after handing off.
            nativePageActivity.finish()
        }
    }

    override fun onDiagnosticReceived(code: Int, data: Any?) {
        // Logs the same message whatever code and data arrive.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onResultReceived(
        code: Int,
        data: Any?
    ) {
        // Codes outside the listed set, such as 0 or 9, leave `result` empty, so an empty message
        // is logged at debug level.
        var result = ""
        when(code){
            1->{
                result ="RESULT_INSTALL_SUCCESS"
            }
            2->{
                result = "RESULT_ALREADY_INSTALLED"
            }
            3->{
                result = "RESULT_UNSUPPORTED_ART_VERSION"
            }
            4->{
                result = "RESULT_NOT_WRITABLE"
            }
            5->{
                result = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            }
            6->{
                result = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            }
            7->{
                result =  "RESULT_IO_EXCEPTION"
            }
            8->{
                result = "RESULT_PARSE_EXCEPTION"
            }
            10->{
                result = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            }
            11->{
                result = "RESULT_DELETE_SKIP_FILE_SUCCESS"
            }
        }
        when(code){
            // Codes 6, 7 and 8 log at error level with `data` as the throwable. For these codes
            // `data` must be null or a Throwable, or the cast throws.
            6,
            7,
            8->{
                Log.e("ProfileInstaller", result, data as Throwable?)
            }else->{
                Log.d("ProfileInstaller", result)
            }
        }
        (target as ProfileInstallReceiver).resultCode = (code)

    }

    override fun onGetOaid(oaid: String?) {
        AppUtils.log(
            "App", "onGetOaid: $oaid"
        )
        (target as App).oaid = oaid
        // Goes through `createPrefsHolder`, so the companion fields must already be set.
        // SharedPreferences treats a null value given to putString like a removal of the key.
        val edit = (createPrefsHolder().target as SharedPreferences).edit()
        edit.putString(
            "SP_0001",
            oaid
        )
        // `apply` writes in the background, so a reader in another process may not see the value
        // at once.
        edit.apply()
    }

    /**
     * These four overrides do nothing except `p`, which always reports true.
     */
    override fun k(index: Int) {
    }

    override fun p(): Boolean {
        return true
    }

    override fun q(index: Int, progress: Float) {

    }

    override fun o(state: Int) {
    }

    fun mapKeyEvent(event: KeyEvent): c0_2? {
        // Kind 23 is the base mapping and returns null when nothing matches. Every other kind
        // tries its own shortcuts first and hands unmatched events down to the holder in `target`.
        return when(kind){
            23 -> {
                val keyEvent = KeyEventWrapper(event)
                // The target is a predicate on the wrapped event that decides whether the command
                // modifier is held.
                val modifierCheck = target as androidx.compose.foundation.text.d0_2
                // With modifier and Shift held, only s0_2.g maps (to REDO). Any other key returns
                // null and never reaches the modifier-only table below.
                if ((modifierCheck.invoke(keyEvent) as Boolean) && event.isShiftPressed) {
                    if (Keys.matches(G_2.b(event.keyCode), s0_2.g)) {
                        return c0_2.REDO
                    }
                } else if (modifierCheck.invoke(KeyEventWrapper(event)) as Boolean) {
                    val key = G_2.b(event.keyCode)
                    if (Keys.matches(key, s0_2.b) || Keys.matches(key, s0_2.q)) {
                        return c0_2.COPY
                    }
                    if (Keys.matches(key, s0_2.d)) {
                        return c0_2.PASTE
                    }
                    if (Keys.matches(key, s0_2.f)) {
                        return c0_2.CUT
                    }
                    if (Keys.matches(key, s0_2.a)) {
                        return c0_2.SELECT_ALL
                    }
                    if (Keys.matches(key, s0_2.e)) {
                        return c0_2.REDO
                    }
                    if (Keys.matches(key, s0_2.g)) {
                        return c0_2.UNDO
                    }
                } else if (!event.isCtrlPressed) {
                    // The Shift table mostly mirrors the plain table below with selection
                    // commands. s0_2.q maps to PASTE here and also to COPY in the modifier table
                    // above.
                    if (event.isShiftPressed) {
                        val key = G_2.b(event.keyCode)
                        if (Keys.matches(key, s0_2.i)) {
                            return c0_2.SELECT_LEFT_CHAR
                        }
                        if (Keys.matches(key, s0_2.j)) {
                            return c0_2.SELECT_RIGHT_CHAR
                        }
                        if (Keys.matches(key, s0_2.k)) {
                            return c0_2.SELECT_UP
                        }
                        if (Keys.matches(key, s0_2.l)) {
                            return c0_2.SELECT_DOWN
                        }
                        if (Keys.matches(key, s0_2.m)) {
                            return c0_2.SELECT_PAGE_UP
                        }
                        if (Keys.matches(key, s0_2.n)) {
                            return c0_2.SELECT_PAGE_DOWN
                        }
                        if (Keys.matches(key, s0_2.o)) {
                            return c0_2.SELECT_LINE_START
                        }
                        if (Keys.matches(key, s0_2.p)) {
                            return c0_2.SELECT_LINE_END
                        }
                        if (Keys.matches(key, s0_2.q)) {
                            return c0_2.PASTE
                        }
                    } else {
                        val key = G_2.b(event.keyCode)
                        if (Keys.matches(key, s0_2.i)) {
                            return c0_2.LEFT_CHAR
                        }
                        if (Keys.matches(key, s0_2.j)) {
                            return c0_2.RIGHT_CHAR
                        }
                        if (Keys.matches(key, s0_2.k)) {
                            return c0_2.UP
                        }
                        if (Keys.matches(key, s0_2.l)) {
                            return c0_2.DOWN
                        }
                        if (Keys.matches(key, s0_2.m)) {
                            return c0_2.PAGE_UP
                        }
                        if (Keys.matches(key, s0_2.n)) {
                            return c0_2.PAGE_DOWN
                        }
                        if (Keys.matches(key, s0_2.o)) {
                            return c0_2.LINE_START
                        }
                        if (Keys.matches(key, s0_2.p)) {
                            return c0_2.LINE_END
                        }
                        if (Keys.matches(key, s0_2.r)) {
                            return c0_2.NEW_LINE
                        }
                        if (Keys.matches(key, s0_2.s)) {
                            return c0_2.DELETE_PREV_CHAR
                        }
                        if (Keys.matches(key, s0_2.t)) {
                            return c0_2.DELETE_NEXT_CHAR
                        }
                        if (Keys.matches(key, s0_2.u)) {
                            return c0_2.PASTE
                        }
                        if (Keys.matches(key, s0_2.v)) {
                            return c0_2.CUT
                        }
                        if (Keys.matches(key, s0_2.w)) {
                            return c0_2.COPY
                        }
                        if (Keys.matches(key, s0_2.x)) {
                            return c0_2.TAB
                        }
                    }
                }
                // Falls through to null when no table matched.
                null
            }
            else ->{
                var result:c0_2? = null
                // Only the first true branch runs, so Ctrl+Shift never reaches the Ctrl-only
                // table. For example, Ctrl+Shift with s0_2.i gives SELECT_LEFT_WORD, while
                // Ctrl+Shift with s0_2.t matches nothing here.
                when {
                    event.isShiftPressed && event.isCtrlPressed -> {
                        val key = G_2.b(event.keyCode)
                        when {
                            Keys.matches(key, s0_2.i) -> {
                                result = c0_2.SELECT_LEFT_WORD
                            }
                            Keys.matches(key, s0_2.j) -> {
                                result = c0_2.SELECT_RIGHT_WORD
                            }
                            Keys.matches(key, s0_2.k) -> {
                                result = c0_2.SELECT_PREV_PARAGRAPH
                            }
                            Keys.matches(key, s0_2.l) -> {
                                result = c0_2.SELECT_NEXT_PARAGRAPH
                            }
                        }
                    }
                    event.isCtrlPressed -> {
                        val key = G_2.b(event.keyCode)
                        when{
                            Keys.matches(key, s0_2.i)->{
                                result = c0_2.LEFT_WORD
                            }
                            Keys.matches(key, s0_2.j)->{
                                result = c0_2.RIGHT_WORD
                            }
                            Keys.matches(key, s0_2.k)->{
                                result = c0_2.PREV_PARAGRAPH
                            }
                            Keys.matches(key, s0_2.l)->{
                                result =c0_2.NEXT_PARAGRAPH
                            }
                            Keys.matches(key, s0_2.c)->{
                                result =c0_2.DELETE_PREV_CHAR
                            }
                            Keys.matches(key, s0_2.t)->{
                                result = c0_2.DELETE_NEXT_WORD
                            }
                            Keys.matches(key, s0_2.s)->{
                                result = c0_2.DELETE_PREV_WORD
                            }
                            Keys.matches(key, s0_2.h)->{
                                result = c0_2.DESELECT
                            }
                        }
                    }
                    event.isShiftPressed -> {
                        val key = G_2.b(event.keyCode)
                        when{
                            Keys.matches(key, s0_2.o)->{
                                result = c0_2.SELECT_LINE_LEFT
                            }
                            Keys.matches(key, s0_2.p)->{
                                result = c0_2.SELECT_LINE_RIGHT
                            }
                        }
                    }
                    // Alt is checked only when neither Ctrl nor Shift is held.
                    event.isAltPressed -> {
                        val key = G_2.b(event.keyCode)
                        when{
                            Keys.matches(key, s0_2.s)->{
                                result = c0_2.DELETE_FROM_LINE_START
                            }
                            Keys.matches(key, s0_2.t)->{
                                result = c0_2.DELETE_TO_LINE_END
                            }
                        }
                    }
                }
                // Unhandled keys go to the wrapped mapping.
                result?:(target as DispatchHolder).mapKeyEvent(event)
            }
        }
    }

    override fun get(index: Int): y_2 {
        // The index is ignored; every index gets the same spec.
        return when(kind){
            20 -> target as androidx.compose.animation.core.z_2
            else -> target as y_2
        }
    }

    override fun open(fileName: String): SQLiteConnection {
        val openHelper = target as SupportSQLiteOpenHelper
        val databaseName = openHelper.databaseName
        // A helper without a database name means an in-memory database, and only the ":memory:"
        // name is accepted for it.
        if (databaseName == null) {
            if (fileName != ":memory:") {
                val message = androidx.compose.foundation.s0_2.f(
                    "This driver is configured to open an in-memory database but a file-based named '",
                    fileName, "' was requested."
                )
                throw IllegalArgumentException(message.toString())
            }
        } else if (databaseName != fileName && databaseName.substringAfterLast('/') != fileName.substringAfterLast('/')) {
            val message = "This driver is configured to open a database named '" + openHelper.databaseName + "' but '" +
                    fileName + "' was requested."
            throw IllegalArgumentException(message.toString())
        }
        // Opening the writable database may create or upgrade the file at this point.
        return SupportSQLiteConnection(openHelper.writableDatabase)
    }

    private fun onMenuChanged(menu: MenuBuilder) {
    }

    override fun onMenuModeChanged(menu: MenuBuilder) {
    }

    /**
     * Target is a popup menu tied to a turntable fragment.
     */
    override fun onMenuItemClicked(
        menu: MenuBuilder,
        item: MenuItem
    ): Boolean {
        // Stays false when the listener is not set, so the click is left to other handlers.
        var result = false
        val holderRef = (target as PopupMenuHelper).itemClickListener as FragmentHolder?
        if (holderRef != null) {
            val fragment: TurntableFragment = holderRef.fragment
            when (item.itemId) {
                // Item ids are compared as raw values; the two list screens are started for a
                // result with request codes 103 and 100.
                2131296323 -> {
                    fragment.startActivityForResult(Intent(fragment.activity, TemplateListActivity::class.java), 103)
                }
                2131296469 -> {
                    fragment.startActivity(Intent(fragment.activity, TurntableHistoryActivity::class.java))
                }
                2131296569 -> {
                    fragment.startActivityForResult(Intent(fragment.activity, TurntableListActivity::class.java), 100)
                }
                2131296678 -> {
                    Analytics.onEvent("reset_turntable_click187", "点击按钮")
                    // With "SP_0011" unset (default true), the turntable resets at once without
                    // asking.
                    if (PreferenceCache.getBoolean2("SP_0011", true)) {
                        fragment.resetTurntable()
                    } else {
                        // Ask for confirmation only when some option is weighted and selected.
                        val options = fragment.turntableView.options
                        val size = options.size
                        var selectedCount = 0
                        var position = 0
                        // Counts options that have a positive weight and are selected; for
                        // example, weights [2, 0, 1] with all selected give a count of 2.
                        while (position < size) {
                            val option = options[position] as SwipePathState
                            position++
                            if (option.item.getWeightWithDefault() > 0 && option.item.isSelectedWithDefault()) {
                                selectedCount++
                            }
                        }
                        // With a count of zero no dialog appears and nothing resets, yet the click
                        // still counts as handled.
                        if (selectedCount > 0) {
                            AlertDialog.Builder(fragment.activity)
                                .setMessage("确认恢复转盘吗")
                                .setNegativeButton("取消", CancelClickListener())
                                .setPositiveButton("确认", ConfirmClickListener(0, fragment)).show()
                        }
                    }
                }
                else -> return result
            }
            // Reached only for the four ids handled above.
            result = true
        }
        return result
    }


    fun putIntPref(value:Int, name: String?) {
        // Needs a kind-3 instance, such as one from `createPrefsHolder`; the write is applied in
        // the background.
        val edit = (target as SharedPreferences).edit()
        edit.putInt(name, value)
        edit.apply()
    }


    /**
     * Applies the replacement dictionary, then wraps words from the filter dictionary in <mgc> tags.
     */
    @Suppress("UNCHECKED_CAST")
    fun filterKeywords(str:String?):String {
        // Null or empty input returns "" without loading any dictionary.
        return if(str != null && str.length > 0){
            val mapHolderHolder = PopupMenuHelper.getInstance()
            // Each dictionary is loaded once on the shared instance under its lock and then
            // reused, so concurrent first calls load it only once.
            val filterWords = synchronized(mapHolderHolder){
                if (mapHolderHolder.filterWords == null){
                    mapHolderHolder.filterWords = mapHolderHolder.loadDictionary("dic/wfc.dic")
                }
                (mapHolderHolder.filterWords as HashMap<String, Any?>).entries.let {s->
                    if (PreferenceCache.getBoolean2("SP_0013",false)){
                        s.forEach {
                            val key = it.key as String
                            if (key.length == 1){
                                AppUtils.log("KeyWordFilter","key: $key")
                            }
                        }
                    }
                }
                mapHolderHolder.filterWords as HashMap<String, Any?>
            }

            val mapHolderHolder2 = PopupMenuHelper.getInstance()
            val replaceWords = synchronized(mapHolderHolder2){
                if (mapHolderHolder2.replaceWords == null){
                    mapHolderHolder2.replaceWords = mapHolderHolder2.loadDictionary("dic/fqc.dic")
                }
                mapHolderHolder2.replaceWords as HashMap<String, Any?>
            }
            // These length maps are looked up with one lowercased first character. The value
            // bounds how long a candidate starting with that character may grow.
            val filterLengths = PopupMenuHelper.getInstance().filterLengths() as HashMap<String, Any?>
            val replaceLengths = PopupMenuHelper.getInstance().replaceLengths() as HashMap<String, Any?>

            val charArray = str.toCharArray()
            val replaced = StringBuffer()
            val candidate = StringBuffer()
            var inCandidate = false
            var candidateStart = 0
            var maxLength = 1
            // The replace pass grows a candidate one character at a time from `candidateStart` and
            // checks it after each step, so the shortest dictionary match wins. Lookups use the
            // lowercased candidate, so matching ignores case.
            var i2 = 0
            while (i2 < charArray.size) {
                if (!inCandidate) {
                    candidateStart = i2
                    inCandidate = true
                }
                candidate.append(charArray[i2])
                val key = candidate.toString().lowercase(Locale.getDefault())
                var handled = false
                // A first character with no length entry is copied as is and skipped right away,
                // so most plain text costs one map lookup per character.
                if (i2 == candidateStart){
                    if (replaceLengths.containsKey(key)) {
                        maxLength = replaceLengths[key] as Int
                    } else {
                        replaced.append(charArray[candidateStart])
                        candidate.delete(0, candidate.length)
                        i2 = candidateStart
                        handled = true
                    }
                }
                if (!handled) {
                    if (replaceWords.containsKey(key)) {
                        replaced.append(replaceWords[key] as String?)
                        candidate.delete(0, candidate.length)
                    } else if (candidate.length < maxLength && i2 < charArray.size - 1) {
                        i2++
                        continue
                    } else {
                        // On no match, only the first character is emitted. Scanning restarts at
                        // the next character because `i2` is reset to `candidateStart` before the
                        // increment.
                        replaced.append(charArray[candidateStart])
                        candidate.delete(0, candidate.length)
                        i2 = candidateStart
                    }
                }
                inCandidate = false
                i2++
            }

            val replacedChars = replaced.toString().toCharArray()
            val stringBuilder = StringBuffer()
            val sb = StringBuffer()
            inCandidate = false
            var start = 0
            i2 = 0
            // The filter pass repeats the same scan over the replaced text using the filter
            // dictionaries.
            while (i2 < replacedChars.size) {
                if (!inCandidate) {
                    start = i2
                    inCandidate = true
                }
                sb.append(replacedChars[i2])
                val key2 = sb.toString().lowercase(Locale.getDefault())
                var handled = false
                if (i2 == start) {
                    if (filterLengths.containsKey(key2)) {
                        maxLength = filterLengths[key2] as Int
                    } else {
                        stringBuilder.append(replacedChars[start])
                        sb.delete(0, sb.length)
                        i2 = start
                        handled = true
                    }
                }
                if (!handled) {
                    if (filterWords.containsKey(key2)) {
                        // The emitted word is the lowercased key, so "Bad" with "bad" in the
                        // dictionary becomes "<mgc>bad</mgc>" and loses its original case.
                        stringBuilder.append("<mgc>")
                        stringBuilder.append(key2)
                        stringBuilder.append("</mgc>")
                        sb.delete(0, sb.length)
                    } else if (sb.length < maxLength && i2 < replacedChars.size - 1) {
                        i2++
                        continue
                    } else {
                        stringBuilder.append(replacedChars[start])
                        sb.delete(0, sb.length)
                        i2 = start
                    }
                }
                inCandidate = false
                i2++
            }

            // Every "⊙" left after both passes is removed from the result.
            stringBuilder.toString().replace("⊙", "")
        }else ""
    }


    fun rotateAround(
        x: Float,
        y: Float,
        pivot: Long
    ) {
        // `b(x, y)` runs between a move to the pivot and the opposite move, so its effect is
        // centered on the pivot unpacked by OffsetUtil. Changing the order of these three calls
        // would move that center.
        with((target as DrawScopeContext).canvas()) {
            m(OffsetUtil.x(pivot), OffsetUtil.y(pivot))
            b(x, y)
            m(-OffsetUtil.x(pivot), -OffsetUtil.y(pivot))
        }
    }

    fun translateBy(x: Float, y: Float) {
        (target as DrawScopeContext).canvas().m(x, y)
    }

    fun updateSizeAndOffset(
        x: Float,
        y: Float,
        initialWidth: Float,
        initialHeight: Float
    ) {
        // The new size is the current size minus `x + initialWidth` and `y + initialHeight`. For
        // example, 100×80 with x=10, y=5, initialWidth=20 and initialHeight=15 gives 70×60.
        val drawContext = target as DrawScopeContext
        val canvas = drawContext.canvas()
        val size = FloatPacking.pack(
            SizeUtil.width(drawContext.size()) - (initialWidth + x),
            SizeUtil.height(drawContext.size()) - (initialHeight + y)
        )
        // A negative result throws IllegalArgumentException before `updateSize`, so the size and
        // translation stay unchanged.
        require(SizeUtil.width(size) >= 0.0f && SizeUtil.height(size) >= 0.0f) {
            "Width and height must be greater than or equal to zero"
        }
        drawContext.updateSize(size)
        // The origin moves by (x, y) only after the reduced size is stored.
        canvas.m(x, y)
    }
}
