package repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.ads.model.DislikeGroup;
import app.ads.model.DislikeOption;
import app.turntable.db.TurntableQueryCallable;
import app.turntable.entity.TagEntity;

import db.TagTurntableDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TagRepositoryTest {
    private static boolean hasTag(String name) {
        for (Object tag : (List) com.bytedance.sdk.openadsdk.o.K(TagRepository.instance.tagDao.database, true, false, new TagTurntableDao(3))) {
            if (name.equals(((TagEntity) tag).name)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void taggedWheelIsFoundByTagUntilTheTagIsDeleted() throws Exception {
        TagEntity food = (TagEntity) new TagTurntableDao(14).invoke("吃饭");

        DislikeGroup noodles = new DislikeGroup();
        noodles.setTitle("面");
        noodles.setItems(Arrays.asList(new DislikeOption("拉面"), new DislikeOption("米线")));
        TurntableRepository repository = TurntableRepository.instance;
        repository.saveTurntable(noodles, Collections.singletonList(food.dbId));
        DislikeGroup other = new DislikeGroup();
        other.setTitle("别的");
        other.setItems(Arrays.asList(new DislikeOption("一"), new DislikeOption("二")));
        repository.saveTurntable(other, null);

        List<DislikeGroup> found = repository.loadWheels(2, food.dbId);
        assertEquals(1, found.size());
        assertEquals("面", found.get(0).getTitle());

        new TagTurntableDao(15).invoke(food);
        for (int i = 0; i < 100 && hasTag("吃饭"); i++) {
            Thread.sleep(20);
        }
        assertFalse(hasTag("吃饭"));
        List links = (List) com.bytedance.sdk.openadsdk.o.K(repository.tagDao.database, true, false, new TurntableQueryCallable(food.dbId, 3));
        assertTrue(links.isEmpty());
        assertNotNull(com.bytedance.sdk.openadsdk.o.K(repository.dao.db, true, false, new TurntableQueryCallable(noodles.getDbId(), 0)));
    }
}
