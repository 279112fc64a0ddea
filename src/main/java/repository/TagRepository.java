/*
 * Holds the tag data source. The shared instance is built at class load, so App.instance must
 * already hold its database.
 */
package repository;

import app.turntable.db.TagDataSource;

import com.valroren.dice.app.App;

public final class TagRepository {
    public static final TagRepository instance = new TagRepository(App.instance.database.tagsDao());

    public final TagDataSource tagDao;

    public TagRepository(TagDataSource tagDao) {
        this.tagDao = tagDao;
    }
}
