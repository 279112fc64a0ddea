/*
 * Reads and writes turntables through Room, each stored as a JSON row that TurntableConverter maps
 * to and from DislikeGroup, along with their links to tags. Reads are blocking read-only calls,
 * and each write runs all of its steps in one blocking write transaction. Saving sets the id,
 * timestamps and end-of-list positions on the group itself. loadWheels sorts in memory unless the
 * stored order is requested.
 */
package repository;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

import app.ads.model.DislikeGroup;
import app.turntable.db.TurntableDao;
import app.turntable.db.TurntableDataCallable;
import app.turntable.db.TurntableOrderUpdateCallable;
import app.turntable.db.TurntableQueryCallable;
import app.turntable.entity.TurntableDataEntity;
import app.turntable.entity.TurntableTagEntity;

import com.valroren.dice.app.App;
import com.valroren.dice.db.AppDatabase;

import dao.TagDao;
import db.TagTurntableDao;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The user's turntables and their tag links.
 */
public final class TurntableRepository {
    /**
     * Built at class load from App.instance.database, so the app's database must exist before
     * first use.
     */
    public static final TurntableRepository instance = new TurntableRepository(App.instance.database);

    public final TurntableDao dao;
    public final TagDao tagDao;
    public final TurntableConverter converter = new TurntableConverter();

    public TurntableRepository(AppDatabase database) {
        this.dao = database.turntableDao();
        this.tagDao = database.turntableTagsDao();
    }

    public ArrayList<DislikeGroup> getAllTurntables() {
        // The flags request a read-only call outside a transaction; toGroups drops rows whose JSON
        // gives no group.
        return toGroups((List) DBUtil.performBlocking(dao.db, true, false, new TagTurntableDao(7)));
    }

    /**
     * The low byte of filterMode is the sort field (0 name, 1 the count of items of positive weight, 2 the list's own order),
     * bit 8 marks descending. With a tag and field 2, the tag's own order of its turntables is used.
     */
    public ArrayList<DislikeGroup> loadWheels(int filterMode, long tagId) {
        int field = filterMode & 0xff;
        // For example, 0x101 gives field 1 sorted descending, and 0x002 gives field 2, where the
        // direction bit is ignored.
        boolean ascending = (filterMode & 0x100) == 0;
        if (field == 2) {
            // Tag id 0 means no tag, so the full list is returned exactly as read, without
            // sorting.
            if (tagId != 0) {
                return toGroups((List) DBUtil.performBlocking(tagDao.database, true, false, new TurntableQueryCallable(tagId, 1)));
            }
            return getAllTurntables();
        }
        ArrayList<DislikeGroup> groups = getAllTurntables();
        Comparator<DislikeGroup> comparator;
        if (field == 0) {
            Collator collator = Collator.getInstance();
            // Collator compares by the default locale's rules, and a null title sorts as the text
            // "null".
            comparator = (a, b) -> collator.compare(String.valueOf(a.getTitle()), String.valueOf(b.getTitle()));
        } else {
            // Any field other than 0 and 2 lands here, so unknown fields also sort by count.
            comparator = (a, b) -> Integer.compare(a.getTotalCount(), b.getTotalCount());
        }
        // Collections.sort is stable, so items with equal keys keep the order they were loaded in,
        // in both directions.
        Collections.sort(groups, ascending ? comparator : Collections.reverseOrder(comparator));
        return groups;
    }

    /**
     * Inserts a turntable without dbId at the end of the list, or replaces the stored one; then
     * links it to exactly tagIds, each at the end of that tag's turntables. Returns the dbId.
     */
    public long saveTurntable(DislikeGroup group, List<Long> tagIds) {
        Function1<SQLiteConnection, Long> save = connection -> {
            long now = System.currentTimeMillis();
            group.setUpdateAt(now);
            long id;
            // A null dbId marks a new turntable. The group is changed in place even if the
            // transaction later fails.
            if (group.getDbId() == null) {
                group.setCreatedAt(now);
                Integer maxOrder = (Integer) new TagTurntableDao(5).invoke(connection);
                // A new turntable goes after the current maximum: with orders up to 4 it gets 5,
                // and an empty table gives null, so 0.
                group.setOrder(maxOrder == null ? 0 : maxOrder + 1);
                id = (Long) new TurntableDataCallable(dao, converter.toEntity(group), 1).invoke(connection);
                group.setDbId(id);
            } else {
                id = (Long) new TurntableDataCallable(dao, converter.toEntity(group), 2).invoke(connection);
            }
            // Kind 6 runs for this id before the new links go in; deleteTurntable makes the same
            // call after removing a row.
            new TurntableQueryCallable(id, 6).invoke(connection);
            if (tagIds != null) {
                for (Long tagId : tagIds) {
                    // Each tag is handled on its own: if a tag's links end at sort 2, this
                    // turntable gets 3, and a tag with no links gives 0.
                    Integer maxSort = (Integer) new TurntableQueryCallable(tagId, 5).invoke(connection);
                    tagDao.insertAdapter.insert(connection, new TurntableTagEntity(id, tagId, maxSort == null ? 0 : maxSort + 1));
                }
            }
            return id;
        };
        // Because the call runs in a transaction, the row and its links are committed or rolled
        // back together.
        return (Long) DBUtil.performBlocking(dao.db, false, true, save);
    }

    public void deleteTurntable(DislikeGroup group) {
        Function1<SQLiteConnection, Object> delete = connection -> {
            // The entity is built from the group, so the group needs a dbId, which both the row
            // delete and the link call use.
            dao.deleteAdapter.handle(connection, converter.toEntity(group));
            return new TurntableQueryCallable(group.getDbId(), 6).invoke(connection);
        };
        DBUtil.performBlocking(dao.db, false, true, delete);
    }

    /**
     * Without a tag each turntable keeps the order it carries; with a tag, the list's positions
     * become the tag's order of its turntables.
     */
    public void saveOrder(long tagId, List<DislikeGroup> groups) {
        Function1<SQLiteConnection, Object> save = connection -> {
            for (int i = 0; i < groups.size(); i++) {
                DislikeGroup group = groups.get(i);
                // Unsaved groups are skipped but still use up an index: under a tag, [A, unsaved,
                // B] gives A sort 0 and B sort 2.
                if (group.getDbId() == null) {
                    continue;
                }
                if (tagId == 0) {
                    // The list position is ignored here, so callers must set each group's order
                    // first.
                    new TurntableOrderUpdateCallable(group.getOrder(), group.getDbId()).invoke(connection);
                } else {
                    tagDao.insertAdapter.insert(connection, new TurntableTagEntity(group.getDbId(), tagId, i));
                }
            }
            return null;
        };
        DBUtil.performBlocking(dao.db, false, true, save);
    }

    private ArrayList<DislikeGroup> toGroups(List entities) {
        ArrayList<DislikeGroup> groups = new ArrayList<>();
        // A null list gives an empty result, never null.
        if (entities != null) {
            for (Object entity : entities) {
                DislikeGroup group = converter.convert((TurntableDataEntity) entity);
                if (group != null) {
                    groups.add(group);
                }
            }
        }
        return groups;
    }
}
