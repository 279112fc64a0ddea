package actions;

import androidx.room.util.DBUtil;

import db.TagTurntableDao;
import kotlin.jvm.functions.Function0;
import repository.TagRepository;

/**
 * Kind 3 reads every tag, ordered by name, from the tags table.
 */
public final class IndexedAction implements Function0 {
    public final int kind;

    public IndexedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return DBUtil.performBlocking(TagRepository.instance.tagDao.database, true, false, new TagTurntableDao(kind));
    }
}
