/*
 * No-argument callbacks for the tag edit screen, which TagEditContentLambda creates in modes 0, 1
 * and 2 for onInputEmpty, onAddFailed and onBackPress. Modes 0 and 1 show a short toast, any other
 * mode finishes the activity, and each call returns Unit.
 */
package com.valroren.dice.activity;

import android.widget.Toast;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class TagEditActionLambda implements Function0 {
    public final int mode;// 0: 提示输入标签, 1: 提示添加失败, 其他: 关闭页面
    public final TagEditActivity activity;

    public TagEditActionLambda(TagEditActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit UNIT = Unit.INSTANCE;
        TagEditActivity activity = this.activity;
        switch (mode){
            case 0:
                int defaultMode = TagEditActivity.DEFAULT_MODE;
                Toast.makeText(activity, "请输入标签", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                defaultMode = TagEditActivity.DEFAULT_MODE;
                Toast.makeText(activity, "添加失败", Toast.LENGTH_SHORT).show();
                break;
            default:
                defaultMode = TagEditActivity.DEFAULT_MODE;
                activity.finish();
        }
        return UNIT;
    }
}
