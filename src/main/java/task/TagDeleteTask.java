/*
 * Kind 6 only moves views, and every other kind takes the delete path, so there repository and tag
 * must be a TagRepository and a TagEntity or the casts throw. The delete and the turntable query
 * after it share one connection inside a single blocking write transaction, so both take effect or
 * neither does.
 */
package task;

import android.view.View;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

import app.popup.PopupMenuHelper;

import app.turntable.db.TurntableQueryCallable;
import app.turntable.entity.TagEntity;

import kotlin.jvm.functions.Function1;

import repository.TagRepository;

/**
 * By kind: 2 deletes a tag (tag) and unlinks it from every turntable; 6 puts the editor's guide
 * bubble (tag, a view) under its anchor (repository, the PopupMenuHelper).
 */
public final class TagDeleteTask implements Runnable {
    public final Object repository;
    public final int kind;
    public final Object tag;

    public TagDeleteTask(Object repository, int kind, Object tag) {
        this.repository = repository;
        this.kind = kind;
        this.tag = tag;
    }

    @Override
    public void run() {
        if (kind == 6) {
            View anchor = ((PopupMenuHelper) repository).anchor;
            View bubble = (View) tag;
            int[] at = new int[2];
            anchor.getLocationInWindow(at);
            // Aligns the bubble's right edge with the anchor's. For example, an anchor at x 900
            // and 100 wide with a bubble 300 wide gives 700; a bubble wider than that right edge
            // is held at 0 and not pushed off the left.
            bubble.setX(Math.max(0, at[0] + anchor.getWidth() - bubble.getWidth()));
            bubble.setY(at[1] + anchor.getHeight());
            return;
        }
        TagRepository tags = (TagRepository) repository;
        TagEntity entity = (TagEntity) tag;
        Function1<SQLiteConnection, Object> delete = connection -> {
            tags.tagDao.deleteAdapter.handle(connection, entity);
            // Runs on the connection the delete used, inside the same transaction, with the
            // deleted tag's dbId.
            return new TurntableQueryCallable(entity.dbId, 7).invoke(connection);
        };
        DBUtil.performBlocking(tags.tagDao.database, false, true, delete);
    }
}
