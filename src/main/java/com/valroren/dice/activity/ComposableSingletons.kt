/*
 * Builds a tag-management screen and its parts as static functions. TabListScreen keeps two lists
 * and two state holders, and starts a tag loader keyed on tagList. It renders its body through
 * z1_2.a and, depending on the holders, also shows LabelDialog or BottomBarItem. AddTabButton and
 * TabChip each draw a rounded, tag-height box holding one line of 15.sp text, and TabBarContainer
 * merges passed colours with cached scheme defaults for a top bar. Every function casts its
 * composer parameter to s_2, derives a change mask from i, then either calls L() or builds the UI,
 * and finally stores a lambda rebuilt from its own arguments on the non-null result of r().
 */
package com.valroren.dice.activity

import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.L0_2
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.s0_2
import androidx.compose.material3.X1_2
import androidx.compose.material3.Y1
import androidx.compose.material3.Z1
import androidx.compose.material3.g1_2
import androidx.compose.material3.p1_2
import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.material3.z1_2
import androidx.compose.runtime.h0_2
import androidx.compose.runtime.n0_2
import androidx.compose.ui.graphics.b0_2
import androidx.compose.ui.unit.sp
import colors.Colors
import dimens.Dimens
import app.turntable.entity.TagEntity
import lambdas.BottomBarItemContent
import lambdas.ComposeLambda

object ComposableSingletons {
    /**
     * Each field wraps a small lambda object with a fixed int key and false. TitleLambda fills the
     * first argument of x_2.a in TabBarContainer, and DragHandleLambda fills the tenth argument of
     * g1_2.a in LabelDialog.
     */
    @JvmField
    val TitleLambda = androidx.compose.runtime.internal.c_2(1420194278, false, ComposeLambda(2))
    @JvmField
    val BackArrowLambda = androidx.compose.runtime.internal.c_2(-358822971, false, ComposeLambda(3))
    @JvmField
    val DeleteLabelLambda = androidx.compose.runtime.internal.c_2(1313106202, false, DialogButtonContent(0))
    @JvmField
    val CancelLabelLambda = androidx.compose.runtime.internal.c_2(-408896484, false, DialogButtonContent(1))
    @JvmField
    val DragHandleLambda = androidx.compose.runtime.internal.c_2(-968161357, false, ComposeLambda(4))
    @JvmField
    val ConfirmLabelLambda = androidx.compose.runtime.internal.c_2(1632396383, false, DialogButtonContent(2))

    /**
     * Shows a sheet through g1_2.a. onPositiveClick is its first argument, alongside a top-rounded
     * shape, the background colour and DragHandleLambda. The content comes from
     * NewTagSheetContent, which receives two colours, the remembered name holder and
     * onCancelClick. TabListScreen calls this with two nulls and i = 384.
     */
    @JvmStatic
    fun LabelDialog(
        defaultString: String?,
        tagColor: String?,
        onPositiveClick: () -> Unit,
        onCancelClick: (String) -> Unit,
        composableParam: androidx.compose.runtime.o?,
        i: Int
    ) {
        val changed: Int
        val composable: androidx.compose.runtime.s_2
        val restartTitle: String?
        val restartTagColor: String?

        composable = composableParam as androidx.compose.runtime.s_2
        composable.R(1955685040)
        // The two text parameters are always treated as defaults
        changed = i or 0x36 or (if (composable.h(onCancelClick)) 2048 else 1024)

        // 1171 keeps bits 0, 1, 4, 7 and 10, and matching 1170 needs bit 0 clear with the other
        // four set. Bits 1 and 4 always come from 0x36, and bit 7 must come from i. With
        // TabListScreen's 384 (bits 7 and 8), skipping therefore hinges on h(onCancelClick) being
        // false, which adds 1024 (bit 10), and on x().
        if ((changed and 1171) == 1170 && composable.x()) {
            composable.L()
            restartTitle = defaultString
            restartTagColor = tagColor
        } else {
            // On the first pass, G() returns the n_2.a marker, so a holder starting from an empty
            // string is built with h0_2.f and handed to Y. On later passes, G() returns the stored
            // holder.
            var next: Any? = composable.G()
            if (next == androidx.compose.runtime.n_2.a) {
                next = androidx.compose.runtime.d_2.G("", h0_2.f)
                composable.Y(next)
            }
            val name = next as n0_2<String>
            val colorBackground = androidx.room.I_2.i(composable, 2131099752)
            val colorMain = androidx.room.I_2.i(composable, 2131100405)
            val colorSurface = androidx.room.I_2.i(composable, 2131100184)
            val textFieldColors = g1_2.f(composable, 6, 2)
            // Only the two top corners are rounded, at 18. The bottom two are square.
            val roundedShape =
                RoundedCornerShape(CornerSize(18.0f), CornerSize(18.0f), CornerSize(0.0f), CornerSize(0.0f))
            g1_2.a(
                onPositiveClick,
                null,
                textFieldColors,
                0.0f,
                roundedShape,
                colorBackground,
                0L,
                0.0f,
                0L,
                DragHandleLambda,
                null,
                null,
                androidx.compose.runtime.internal.i.b(813665523, NewTagSheetContent(colorMain, colorSurface, name, onCancelClick), composable),
                composable,
                805306374,
                384,
                3530
            )

            // After a full build, the restart lambda receives this literal title and an empty
            // string instead of the caller's values. Only the skip branch forwards defaultString
            // and tagColor.
            restartTitle = "新建标签"
            restartTagColor = ""
        }
        val endRestartGroup = composable.r()
        // r() may return null, and only a non-null result gets TextContentLambda with the chosen
        // strings, both callbacks and the original i.
        endRestartGroup?.d = TextContentLambda(restartTitle, restartTagColor, onPositiveClick, onCancelClick, i)
    }

    /**
     * Draws a tag-height box shaped by RoundedCornerShape(10), which the Int overload reads as a
     * percentage. The box is filled with dividerColor and outlined by a BorderModifierNodeElement
     * of width 1f in tabColorMain. It is made clickable through onTabClicked and holds the fixed
     * label text in tabColorMain.
     */
    @JvmStatic
    fun AddTabButton(onTabClicked: () -> Unit, composableParam: androidx.compose.runtime.o?, i: Int) {
        val composable: androidx.compose.runtime.s_2

        composable = composableParam as androidx.compose.runtime.s_2
        composable.R(1658129975)
        // Only i is tested here, and onTabClicked is never compared. Skipping needs (i and 3) ==
        // 2, meaning bit 1 set and bit 0 clear, plus x() returning true.
        if ((i and 3) == 2 && composable.x()) {
            composable.L()
        } else {
            val roundedShape = RoundedCornerShape(10)
            val tabColorMain = androidx.room.I_2.i(composable, 2131100437)
            val dividerColor = androidx.room.I_2.i(composable, 2131100187)

            val modifierClick = androidx.compose.foundation.o.b(
                androidx.compose.ui.draw.h_2.a(L0_2.b(androidx.compose.ui.o.a, Dimens.tagHeight), roundedShape),
                dividerColor,
                roundedShape
            )
            val click = modifierClick.d(
                BorderModifierNodeElement(
                    1f,
                    b0_2(tabColorMain),
                    roundedShape
                )
            )

            val click2 = androidx.compose.foundation.o.e(click, false, null, onTabClicked, 7)
            val paddingLeft = androidx.compose.foundation.layout.b_2.l(click2, 12f, 0.0f, 2)

            val measurePolicy = androidx.compose.foundation.layout.n_2.e(androidx.compose.ui.b_2.e, false)
            val compositeKeyHash: Int = composable.P
            val k0 = composable.m()
            val materialize = androidx.compose.ui.a_2.c(composable, paddingLeft)
            val loadFunc = androidx.compose.ui.node.q_2.b
            // The sequence runs S(), then l(loadFunc) when O is set or b0() otherwise, then the N
            // calls, and closes with p(true) after the text. TabChip repeats it verbatim.
            composable.S()
            if (composable.O) {
                composable.l(loadFunc)
            } else {
                composable.b0()
            }
            androidx.compose.runtime.d_2.N(androidx.compose.ui.node.q_2.f, composable, measurePolicy)
            androidx.compose.runtime.d_2.N(androidx.compose.ui.node.q_2.e, composable, k0)
            val operation = androidx.compose.ui.node.q_2.g
            // s0_2.r runs when O is set or when G() differs from the hash P read before S().
            if (composable.O || composable.G() != compositeKeyHash) {
                s0_2.r(compositeKeyHash, composable, compositeKeyHash, operation)
            }

            androidx.compose.runtime.d_2.N(androidx.compose.ui.node.q_2.d, composable, materialize)

            X1_2.b(
                "+ 新建标签",
                null,
                tabColorMain,
                15.sp,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composable,
                3078,
                0,
                131058
            )

            composable.p(true)
        }
        val endRestartGroup = composable.r()
        // ComposableRenderer captures i and onTabClicked for the restart slot.
        endRestartGroup?.d = ComposableRenderer(i, onTabClicked)
    }

    /**
     * Passes onTabClick first to p1_2.a, with three content lambdas. The first is built from
     * onLongClick, the second from onTabClick and colorText, and the third from colorMain.
     * colorBackground is the ninth argument.
     */
    @JvmStatic
    fun BottomBarItem(
        onTabClick: () -> Unit,
        onLongClick: () -> Unit,
        composableParam: androidx.compose.runtime.o?,
        i: Int
    ) {
        val onLongClick2 = onLongClick
        val composable: androidx.compose.runtime.s_2

        composable = composableParam as androidx.compose.runtime.s_2
        composable.R(-893437995)
        val iBlock = if (composable.h(onLongClick2)) 32 else 16
        // `or` and `and` bind equally and run left to right, so this reads (iBlock or i) and 19.
        // With TabListScreen's i = 6 (bits 1 and 2), the result is 18 only when h(onLongClick) is
        // false and adds 16. onTabClick takes no part in this test.
        if ((iBlock or i and 19) == 18 && composable.x()) {
            composable.L()
        } else {
            val colorMain = androidx.room.I_2.i(composable, 2131100405)
            val colorBackground = androidx.room.I_2.i(composable, 2131099752)
            val colorText = androidx.room.I_2.i(composable, 2131099753)
            p1_2.a(
                onTabClick,
                androidx.compose.runtime.internal.i.b(1287459357, ComposableRenderer(onLongClick2, 2, 0.toByte()), composable),
                null,
                androidx.compose.runtime.internal.i.b(-434543329, TagEditSlot(onTabClick, colorText), composable),
                null,
                null,
                androidx.compose.runtime.internal.i.b(-870063710, DeleteTagDialogContent(colorMain), composable),
                null,
                colorBackground,
                0L,
                0L,
                0L,
                0.0f,
                null,
                composable,
                1575990,
                0,
                16052
            )
        }
        val endRestartGroup = composable.r()
        endRestartGroup?.d = BottomBarItemContent(onTabClick, onLongClick2, i)
    }

    /**
     * Renders one chip showing itemId. Its background and text colours switch on selected, and the
     * clickable modifier f receives the remembered interaction source, onValueChange and click.
     */
    @JvmStatic
    fun TabChip(itemId: String, selected: Boolean, click: () -> Unit, onValueChange: () -> Unit, composable: androidx.compose.runtime.o?, i: Int) {
        val composableState: androidx.compose.runtime.s_2
        val changed: Int

        composableState = composable as androidx.compose.runtime.s_2
        composableState.R(104370661)
        // Each argument adds one bit of a pair: 4/2 for itemId via f, 32/16 for selected via g,
        // 256/128 for click via h, and 2048/1024 for onValueChange via h.
        changed = i or (if (composableState.f(itemId)) 4 else 2) or
            (if (composableState.g(selected)) 32 else 16) or
            (if (composableState.h(click)) 256 else 128) or
            (if (composableState.h(onValueChange)) 2048 else 1024)
        // With mask 1171, skipping needs bit 0 clear and bits 1, 4, 7 and 10 set. The checks
        // supply those bits only when all four return false, unless i already carries them.
        if ((changed and 1171) == 1170 && composableState.x()) {
            composableState.L()
        } else {
            val composable_shape = RoundedCornerShape(10)
            var bgColor = androidx.room.I_2.i(composableState, 2131100439)
            val unselectedBgColor = androidx.room.I_2.i(composableState, 2131100438)
            // An unselected chip replaces the first resource colour with the second, so both
            // colours are read on every full pass.
            if (!selected) {
                bgColor = unselectedBgColor
            }

            val tabTextColor: Long

            // Each branch sits in its own Q key closed by p(false). The resource read for the text
            // colour happens only on the unselected path, while the selected path uses
            // Colors.tagSelectedText.
            if (selected) {
                composableState.Q(1515972173)
                tabTextColor = Colors.tagSelectedText
                composableState.p(false)
            } else {
                composableState.Q(1515972660)
                tabTextColor = androidx.room.I_2.i(composableState, 2131100437)
                composableState.p(false)
            }

            // The interaction source is created once, by the same G()/Y() pattern as LabelDialog's
            // name holder.
            var curObj: Any? = composableState.G()
            if (curObj == androidx.compose.runtime.n_2.a) {
                curObj = MutableInteractionSource()
                composableState.Y(curObj)
            }
            val mutableInteractionSource = curObj as MutableInteractionSource

            val build = androidx.compose.foundation.o.b(
                androidx.compose.ui.draw.h_2.a(L0_2.b(androidx.compose.ui.o.a, Dimens.tagHeight), composable_shape),
                bgColor,
                composable_shape
            )
            val mod1 = androidx.compose.foundation.layout.b_2.l(
                androidx.compose.foundation.o.f(build, mutableInteractionSource, onValueChange, click),
                12f,
                0.0f,
                2
            )
            val mod2 = androidx.compose.foundation.layout.n_2.e(androidx.compose.ui.b_2.e, false)
            val compositeKeyHash: Int = composableState.P
            val build2 = composableState.m()
            val materialize2 = androidx.compose.ui.a_2.c(composableState, mod1)

            val type = androidx.compose.ui.node.q_2.b

            composableState.S()

            if (composableState.O) {
                composableState.l(type)
            } else {
                composableState.b0()
            }

            androidx.compose.runtime.d_2.N(androidx.compose.ui.node.q_2.f, composableState, mod2)
            androidx.compose.runtime.d_2.N(androidx.compose.ui.node.q_2.e, composableState, build2)
            val configure = androidx.compose.ui.node.q_2.g

            if (composableState.O || composableState.G() != compositeKeyHash) {
                s0_2.r(compositeKeyHash, composableState, compositeKeyHash, configure)
            }

            androidx.compose.runtime.d_2.N(androidx.compose.ui.node.q_2.d, composableState, materialize2)

            // (changed and 0xe) or 0xc00 forwards itemId's bits 1–3 and adds bits 10 and 11. For
            // example, f(itemId) true gives 4 or 3072 = 3076.
            X1_2.b(
                itemId,
                null,
                tabTextColor,
                15.sp,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composableState,
                (changed and 0xe) or 0xc00,
                0,
                131058
            )

            composableState.p(true)
        }
        val endRestartGroup = composableState.r()
        endRestartGroup?.d = ToggleRowContent(itemId, selected, click, onValueChange, i)
    }

    /**
     * Coordinates the tag list screen. A loader fills two remembered lists from tagList and
     * onLoadedArg, and TagEditScreenContent receives both lists and both holders. A true Boolean
     * holder shows LabelDialog with a submit handler, and a non-null TagEntity holder shows
     * BottomBarItem with a save action.
     */
    @JvmStatic
    fun TabListScreen(
        tagList: List<Long>,
        onTagEditClick: (List<Long>) -> Unit,
        onTagDeleteClick: (String) -> TagEntity?,
        onTagSaveArg2: (TagEntity) -> Unit,
        onLoadedArg: () -> List<TagEntity>,
        onSelectionClear: () -> Unit,
        onNewLabelAdded: () -> Unit,
        onReset: () -> Unit,
        composable: androidx.compose.runtime.o?,
        i: Int
    ) {
        var changed: Int
        val composableParam = composable

        val composable = composableParam as androidx.compose.runtime.s_2
        composable.R(-1905080065)
        // Only parameters whose change state the caller left open are compared here
        changed = if ((i and 6) == 0) (if (composable.h(tagList)) 4 else 2) or i else i
        if ((i and 0x30) == 0) {
            changed = changed or (if (composable.h(onTagEditClick)) 32 else 16)
        }
        if ((i and 0x180) == 0) {
            changed = changed or (if (composable.h(onTagDeleteClick)) 256 else 128)
        }
        if ((i and 0xc00) == 0) {
            changed = changed or (if (composable.h(onTagSaveArg2)) 2048 else 1024)
        }
        if ((i and 0x30000) == 0) {
            changed = changed or (if (composable.h(onSelectionClear)) 131072 else 65536)
        }
        if ((i and 0x180000) == 0) {
            changed = changed or (if (composable.h(onNewLabelAdded)) 1048576 else 524288)
        }
        if ((i and 0xc00000) == 0) {
            changed = changed or (if (composable.h(onReset)) 8388608 else 4194304)
        }
        // 0x492493 keeps bits 0, 1, 4, 7, 10, 13, 16, 19 and 22, and the target needs all of them
        // except bit 0. No test above adds bit 13 (0x2000), so this branch is taken only when i
        // itself carries it.
        if ((changed and 0x492493) == 4793490 && composable.x()) {
            composable.L()
        } else {
            // Four holders are created on the first pass only: two lists from d_2.F(), a Boolean
            // holder starting at false, and a nullable TagEntity holder starting at null. They are
            // read back in the same order on every pass.
            var curVal_1Object: Any? = composable.G()
            val mutableStateListOf = androidx.compose.runtime.n_2.a
            if (curVal_1Object == mutableStateListOf) {
                curVal_1Object = androidx.compose.runtime.d_2.F()
                composable.Y(curVal_1Object)
            }
            val arrayList = curVal_1Object as androidx.compose.runtime.snapshots.z_2<Long>
            var curVal_2Object: Any? = composable.G()
            if (curVal_2Object == mutableStateListOf) {
                curVal_2Object = androidx.compose.runtime.d_2.F()
                composable.Y(curVal_2Object)
            }
            val hashSet = curVal_2Object as androidx.compose.runtime.snapshots.z_2<TagEntity>
            var curVal_3Object: Any? = composable.G()
            val immutableFalse = h0_2.f
            if (curVal_3Object == mutableStateListOf) {
                curVal_3Object = androidx.compose.runtime.d_2.G(false, immutableFalse)
                composable.Y(curVal_3Object)
            }
            val mutableStateFalse = curVal_3Object as n0_2<Boolean>
            var curVal_4Object: Any? = composable.G()
            if (curVal_4Object == mutableStateListOf) {
                curVal_4Object = androidx.compose.runtime.d_2.G(null, immutableFalse)
                composable.Y(curVal_4Object)
            }
            val mutableStateWithEdit = curVal_4Object as n0_2<TagEntity?>

            val brush = androidx.compose.foundation.o.g(composable)
            val divider = androidx.room.I_2.i(composable, 2131100187)
            val shallowOrange = androidx.room.I_2.i(composable, 2131100405)

            // 使用 LaunchedEffect 进行副效应启动
            val loadTags = Unit
            // LoadTagsCoroutine is rebuilt on the first pass or whenever h(tagList) is true, and
            // then d_2.d receives it together with Unit. The coroutine gets both lists, tagList
            // and onLoadedArg.
            val effectValue = composable.h(tagList)
            var chk: Any? = composable.G()
            if (effectValue || chk == mutableStateListOf) {
                val loadList = onLoadedArg
                chk = LoadTagsCoroutine(arrayList, tagList, hashSet, loadList, null)
                composable.Y(chk)
            }
            androidx.compose.runtime.d_2.d(chk as Function2<*, *, *>, composable, loadTags)

            // The body slot, TagEditScreenContent, receives the brush, both lists, onTagEditClick,
            // the edit holder and the Boolean holder. ColorContentLambda, built from onReset and
            // two colours, fills the second slot.
            z1_2.a(
                null,
                androidx.compose.runtime.internal.i.b(
                    -2040565053,
                    ColorContentLambda(onReset, shallowOrange, divider),
                    composable
                ),
                null,
                null,
                null,
                0,
                divider,
                0L,
                null,
                androidx.compose.runtime.internal.i.b(
                    -6006962,
                    TagEditScreenContent(
                        brush,
                        hashSet,
                        arrayList,
                        onTagEditClick,
                        mutableStateWithEdit,
                        mutableStateFalse
                    ),
                    composable
                ),
                composable,
                805306416,
                445
            )

            // LabelDialog is composed only while the Boolean holder reads true. Its confirm
            // action, BooleanSetterAction(flag, 1), is created once.
            if (mutableStateFalse.getValue() as Boolean) {
                composable.Q(-539828324)
                val changeEditTagFlag = mutableStateFalse
                var chk_2: Any? = composable.G()
                if (chk_2 == mutableStateListOf) {
                    chk_2 = BooleanSetterAction(changeEditTagFlag, 1)
                    composable.Y(chk_2)
                }
                val onConfirmTagEdit = chk_2 as () -> Unit

                // Each test reads one callback's bit group. For example, (changed and 0x380) ==
                // 256 holds only when bit 8 is the sole set bit among bits 7–9. The lists and the
                // flag are not compared.
                val changed2 = ((changed and 0x70000) == 131072) or
                    ((changed and 0x380) == 256) or
                    ((changed and 0x380000) == 1048576) or
                    ((changed and 0x70) == 32)

                chk_2 = composable.G()
                if (changed2 || chk_2 == mutableStateListOf) {
                    chk_2 = TagNameSubmitHandler(
                        onSelectionClear,
                        onTagDeleteClick,
                        onNewLabelAdded,
                        hashSet,
                        arrayList,
                        onTagEditClick,
                        changeEditTagFlag
                    )
                    composable.Y(chk_2)
                }
                val tagSaveFunc3 = chk_2 as (String) -> Unit

                // i = 384 sets bits 7 and 8 in LabelDialog's mask, and the two nulls fill its text
                // parameters.
                LabelDialog(null, null, onConfirmTagEdit, tagSaveFunc3, composable, 384)
            } else {
                composable.Q(-547666333)
            }

            composable.p(false)

            // A null edit entity opens an empty Q group. Otherwise BottomBarItem is shown with a
            // once-created callback and a ClearEntryAction that is rebuilt when the entity,
            // onTagSaveArg2 or onTagEditClick reports a change.
            val curVal_4 = mutableStateWithEdit.getValue() as TagEntity?
            if (curVal_4 == null) {
                composable.Q(-538992782)
            } else {
                val tagEditObj = curVal_4
                composable.Q(-538992781)

                var curVal_5: Any? = composable.G()
                if (curVal_5 == mutableStateListOf) {
                    curVal_5 = BooleanSetterAction(mutableStateWithEdit, 2)
                    composable.Y(curVal_5)
                }
                val callback = curVal_5 as () -> Unit

                // 0x1c00 == 2048 isolates onTagSaveArg2's bit 11, and 0x70 == 32 isolates
                // onTagEditClick's bit 5.
                val showTagSetFlagUpdater = composable.h(tagEditObj) or
                    ((changed and 0x1c00) == 2048) or
                    ((changed and 0x70) == 32)

                var clearAction: Any? = composable.G()

                if (showTagSetFlagUpdater || clearAction == mutableStateListOf) {
                    clearAction = ClearEntryAction(tagEditObj, onTagSaveArg2, hashSet, arrayList, onTagEditClick, mutableStateWithEdit)
                    composable.Y(clearAction)
                }
                val updateTagSelected = clearAction as () -> Unit

                // i = 6 sets bits 1 and 2 for BottomBarItem's (iBlock or i) and 19 test.
                BottomBarItem(callback, updateTagSelected, composable, 6)
            }

            // This p(false) closes whichever Q group the entity branch opened.
            composable.p(false)
        }

        val endRestartGroup = composable.r()
        // TagListContent captures all eight parameters and i.
        endRestartGroup?.d = TagListContent(tagList, onTagEditClick, onTagDeleteClick, onTagSaveArg2, onLoadedArg, onSelectionClear, onNewLabelAdded, onReset, i)
    }

    /**
     * Builds the five Y1 colours for the x_2.a bar. TitleLambda is the title, a ComposableRenderer
     * over onTabSelected fills the third slot, and Dimens.topBarHeight is the height.
     */
    @JvmStatic
    fun TabBarContainer(onTabSelected: (() -> Unit)?, selectedTabColor: Long, tabTextColor: Long, composable: androidx.compose.runtime.o?, i: Int) {
        val changed: Int
        val composable2 = composable as androidx.compose.runtime.s_2
        composable2.R(21320769)
        changed = i or (if (composable2.h(onTabSelected)) 4 else 2) or
            (if (composable2.e(selectedTabColor)) 32 else 16) or
            (if (composable2.e(tabTextColor)) 256 else 128)

        // 147 keeps bits 0, 1, 4 and 7. Skipping needs bits 1, 4 and 7, which e and h add only
        // when they return false.
        if ((changed and 147) == 146 && composable2.x()) {
            composable2.L()
        } else {
            val expandedHeight: Float = Dimens.topBarHeight
            val fixedHeight: Float = Z1.a
            val tagTextColor = androidx.compose.ui.graphics.x_2.g

            val localColorScheme = androidx.compose.material3.P_2.a
            val value = composable2.k(localColorScheme) as androidx.compose.material3.L_2
            var defaultColors = value.M

            // The scheme's default colours are built once and cached on it
            if (defaultColors == null) {
                // The five defaults are read from the scheme in token order a, f, e, c, g, and
                // become defaultColors.a through .e.
                defaultColors = Y1(
                    androidx.compose.material3.P_2.b(value, ColorSchemeKeyTokens.a),
                    androidx.compose.material3.P_2.b(value, ColorSchemeKeyTokens.f),
                    androidx.compose.material3.P_2.b(value, ColorSchemeKeyTokens.e),
                    androidx.compose.material3.P_2.b(value, ColorSchemeKeyTokens.c),
                    androidx.compose.material3.P_2.b(value, ColorSchemeKeyTokens.g)
                )

                value.M = defaultColors
            }

            // 16L is the unspecified colour; it falls back to the default
            val containerColor = if (tabTextColor != 16L) tabTextColor else defaultColors.a
            // Three slots depend only on the x_2.g constant and never on a parameter.
            // containerColor follows tabTextColor, and titleColor follows selectedTabColor. For
            // example, tabTextColor = 16L yields defaultColors.a.
            val scrolledContainerColor = if (tagTextColor != 16L) tagTextColor else defaultColors.b
            val navigationIconColor = if (tagTextColor != 16L) tagTextColor else defaultColors.c
            val titleColor = if (selectedTabColor != 16L) selectedTabColor else defaultColors.d
            val actionIconColor = if (tagTextColor == 16L) defaultColors.e else tagTextColor

            val tabColors = Y1(containerColor, scrolledContainerColor, navigationIconColor, titleColor, actionIconColor)

            androidx.compose.material3.x_2.a(
                TitleLambda,
                null,
                androidx.compose.runtime.internal.i.b(985688680, ComposableRenderer(onTabSelected, 0, 0.toByte()), composable2),
                null,
                expandedHeight,
                null,
                tabColors,
                composable2,
                390,
                170
            )
        }

        val endRestartGroup = composable2.r()
        // This ColorContentLambda overload captures onTabSelected, both colours and i.
        endRestartGroup?.d = ColorContentLambda(onTabSelected, selectedTabColor, tabTextColor, i)
    }
}
