package app.dice.ui;

import android.view.View;
import android.widget.TextView;

/**
 * A wheel-list row that also labels the wheel "模板" or "自定义".
 */
public final class TurntableTemplateHolder extends TurntableHolder {
    public TextView tagView;

    public TurntableTemplateHolder(View itemView) {
        super(itemView);
    }
}
