package app.async;

import android.os.AsyncTask;

import androidx.room.util.DBUtil;

import app.data.TurntableHistoryStore;

import db.TagTurntableDao;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Reads every history row off the main thread and hands the list to the callback on it.
 */
public final class HistoryQueryTask extends AsyncTask<Void, Void, List> {
    public final TurntableHistoryStore store;
    public final Function1 callback;

    public HistoryQueryTask(TurntableHistoryStore store, Function1 callback) {
        this.store = store;
        this.callback = callback;
    }

    @Override
    protected List doInBackground(Void... params) {
        return (List) DBUtil.performBlocking(store.dao.database, true, false, new TagTurntableDao(10));
    }

    @Override
    protected void onPostExecute(List records) {
        callback.invoke(records);
    }
}
