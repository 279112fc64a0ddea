/*
 * Compose content for the tag edit screen in two layers. Mode 0 wraps the screen in
 * Theme.AppTheme, passing a mode 1 instance through internal.i.b. Mode 1 builds the callbacks and
 * calls ComposableSingletons.TabListScreen with the tag list. Both layers skip their body under
 * the same args and x() test that ColorContentLambda uses.
 */
package com.valroren.dice.activity;

import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.o;
import androidx.compose.runtime.s_2;

import java.util.List;

import actions.IndexedAction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import db.ActionDispatcher;
import db.TagTurntableDao;
import kotlin.Unit;
import theme.Theme;

public final class TagEditContentLambda implements Function2 {
    public final int mode;// 0: theme wrapper, 1: TabListScreen content
    public final TagEditActivity activity;
    public final List tags;
    
    public TagEditContentLambda(List tags, TagEditActivity activity, int mode) {
        this.mode = mode;
        this.tags = tags;
        this.activity = activity;
    }
    
    @Override
    public final Object invoke(Object scope, Object args) {
        Unit UNIT = Unit.INSTANCE;
        TagEditActivity activity = this.activity;
        List tags = this.tags;
        switch(this.mode) {
            case 0: {
                o composer = (o)scope;
                int changed = ((Integer)args).intValue();
                int defaultMode = TagEditActivity.DEFAULT_MODE;
                // When the low two bits of args are 2 and x() is true, L() runs instead of the
                // themed content; any other value composes it.
                if ((changed & 3) == 2 && ((s_2) composer).x()) {
                    ((s_2) composer).L();
                } else {
                    Theme.AppTheme(false, androidx.compose.runtime.internal.i.b(884733264,
                            new TagEditContentLambda(tags, activity, 1), composer), composer, 384);
                }
                break;
            }
            default: {
                o composer = (o)scope;
                s_2 composerImpl;
                int changed = ((Integer)args).intValue();
                Function0 defaultAction;
                {
                    int defaultMode = TagEditActivity.DEFAULT_MODE;
                    composerImpl = (s_2) composer;
                    if ((changed & 3) == 2 && composerImpl.x()) {
                        composerImpl.L();
                        return UNIT;
                    }
                }
                // 按 activity 记住各个回调，避免重组时重复创建
                boolean inv_obs_tag = composerImpl.h(activity);
                Object it = composerImpl.G();
                h0_2 emptyObj = n_2.a;
                if (inv_obs_tag || it == emptyObj) {
                    it = new ActionDispatcher(5, activity);
                    composerImpl.Y(it);
                }
                // The casts after each G() assume values come back in the order they were stored,
                // so adding, removing or reordering these blocks changes what each cast receives.
                Function1 onTagClick = (Function1)it;
                boolean inv_obs_tag2 = composerImpl.h(activity);
                it = composerImpl.G();
                if (inv_obs_tag2 || it == emptyObj) {
                    it = new TagTurntableDao(activity, 14);
                    composerImpl.Y(it);
                }
                Function1 onTagPreview = (Function1)it;
                boolean inv_obs_tag3 = composerImpl.h(activity);
                it = composerImpl.G();
                if (inv_obs_tag3 || it == emptyObj) {
                    it = new TagTurntableDao(activity, 15);
                    composerImpl.Y(it);
                }
                Function1 onTagDelete = (Function1)it;
                Object cached = composerImpl.G();
                // Only this IndexedAction skips the h(activity) check, so it is built once, when
                // G() returns the marker, and kept even if activity changes.
                if (cached == emptyObj) {
                    cached = new IndexedAction(3);
                    composerImpl.Y(cached);
                }
                defaultAction = (Function0)cached;
                boolean inv_obs_tag4 = composerImpl.h(activity);
                it = composerImpl.G();
                if (inv_obs_tag4 || it == emptyObj) {
                    // The three TagEditActionLambda modes map to the toast for an empty tag, the
                    // toast for a failed add, and finishing the activity.
                    it = new TagEditActionLambda(activity, 0);
                    composerImpl.Y(it);
                }
                Function0 onInputEmpty = (Function0)it;
                boolean inv_obs_tag5 = composerImpl.h(activity);
                it = composerImpl.G();
                if (inv_obs_tag5 || it == emptyObj) {
                    it = new TagEditActionLambda(activity, 1);
                    composerImpl.Y(it);
                }
                Function0 onAddFailed = (Function0)it;
                boolean inv_obs_tag6 = composerImpl.h(activity);
                it = composerImpl.G();
                if (inv_obs_tag6 || it == emptyObj) {
                    it = new TagEditActionLambda(activity, 2);
                    composerImpl.Y(it);
                }
                Function0 onBackPress = (Function0)it;
                // TabListScreen receives the tags, three Function1 callbacks, then four Function0
                // callbacks, with 24576 as the final flag.
                ComposableSingletons.TabListScreen(tags, onTagClick, onTagPreview,
                        onTagDelete, defaultAction, onInputEmpty, onAddFailed, onBackPress, composerImpl, 24576);
            }
        }
        return UNIT;
    }
}
