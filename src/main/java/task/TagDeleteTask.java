package task;

import androidx.sqlite.SQLiteConnection;

import app.turntable.db.TurntableQueryCallable;
import app.turntable.entity.TagEntity;

import kotlin.jvm.functions.Function1;

import repository.TagRepository;

/**
 * Deletes a tag and unlinks it from every turntable.
 */
public final class TagDeleteTask implements Runnable {
    public final TagRepository repository;
    public final int kind;
    public final TagEntity tag;

    public TagDeleteTask(TagRepository repository, int kind, TagEntity tag) {
        this.repository = repository;
        this.kind = kind;
        this.tag = tag;
    }

    @Override
    public void run() {
        Function1<SQLiteConnection, Object> delete = connection -> {
            repository.tagDao.deleteAdapter.handle(connection, tag);
            return new TurntableQueryCallable(tag.dbId, 7).invoke(connection);
        };
        com.bytedance.sdk.openadsdk.o.K(repository.tagDao.database, false, true, delete);
    }
}
