package repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.sqlite.SQLiteConnection;

import app.ads.model.DislikeGroup;
import app.ads.model.DislikeOption;
import app.data.TurntableHistoryStore;
import app.turntable.db.TurntableQueryCallable;
import app.turntable.entity.TurntableDataEntity;
import app.turntable.entity.TurntableHistoryEntity;

import com.valroren.dice.app.App;

import common.LambdaRunnable;

import db.TagTurntableDao;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TurntableRepositoryTest {
    private static DislikeGroup wheel(String title, String... options) {
        DislikeGroup group = new DislikeGroup();
        group.setTitle(title);
        DislikeOption[] items = new DislikeOption[options.length];
        for (int i = 0; i < options.length; i++) {
            items[i] = new DislikeOption(options[i]);
        }
        group.setItems(Arrays.asList(items));
        return group;
    }

    private static int indexOf(long dbId) {
        List<DislikeGroup> list = TurntableRepository.instance.getAllTurntables();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getDbId() == dbId) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void wheelIsSavedRereadReorderedAndDeletedWithItsHistory() throws Exception {
        TurntableRepository repository = TurntableRepository.instance;
        DislikeGroup lunchWheel = wheel("午饭", "面", "饭");
        long lunch = repository.saveTurntable(lunchWheel, null);
        long trip = repository.saveTurntable(wheel("出游", "山", "海", "湖"), null);

        TurntableDataEntity row = (TurntableDataEntity) com.bytedance.sdk.openadsdk.o.K(repository.dao.db, true, false, new TurntableQueryCallable(trip, 0));
        DislikeGroup reread = repository.converter.convert(row);
        assertEquals("出游", reread.getTitle());
        assertEquals("湖", reread.getItems().get(2).getText());
        assertEquals(lunchWheel.getOrder() + 1, reread.getOrder());
        assertTrue(indexOf(lunch) < indexOf(trip));

        List<DislikeGroup> list = repository.getAllTurntables();
        list.add(list.remove(indexOf(lunch)));
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setOrder(i);
        }
        App.instance.database.execute(new SaveOrderTask(repository, 0, list));
        for (int i = 0; i < 100 && indexOf(lunch) < indexOf(trip); i++) {
            Thread.sleep(20);
        }
        assertTrue(indexOf(trip) < indexOf(lunch));

        TurntableHistoryStore history = TurntableHistoryStore.instance;
        com.bytedance.sdk.openadsdk.o.K(history.dao.database, false, true, (Function1<SQLiteConnection, Object>) connection -> {
            history.dao.insertAdapter.insert(connection, new TurntableHistoryEntity(null, trip, "出游", "海", 1L));
            history.dao.insertAdapter.insert(connection, new TurntableHistoryEntity(null, lunch, "午饭", "面", 2L));
            return null;
        });
        App.instance.executor.execute(new LambdaRunnable(repository, 3, reread));
        com.bytedance.sdk.openadsdk.o.K(history.dao.database, false, true, new TurntableQueryCallable(trip, 2));
        App.instance.executor.submit(() -> { }).get(5, TimeUnit.SECONDS);

        assertNull(com.bytedance.sdk.openadsdk.o.K(repository.dao.db, true, false, new TurntableQueryCallable(trip, 0)));
        List<TurntableHistoryEntity> left = (List<TurntableHistoryEntity>) com.bytedance.sdk.openadsdk.o.K(history.dao.database, true, false, new TagTurntableDao(10));
        int lunchRows = 0;
        for (TurntableHistoryEntity record : left) {
            assertTrue(record.getTableId() != trip);
            lunchRows += record.getTableId() == lunch ? 1 : 0;
        }
        assertEquals(1, lunchRows);
    }
}
