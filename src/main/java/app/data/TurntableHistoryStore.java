/*
 * Process-wide holder of the history DAO, built from App.instance's database on first use, so
 * App.instance must be set by then.
 */
package app.data;

import dao.HistoryDao;

import com.valroren.dice.app.App;

public final class TurntableHistoryStore {
    public static final TurntableHistoryStore instance = new TurntableHistoryStore(App.instance.database.historyDao());

    public final HistoryDao dao;

    public TurntableHistoryStore(HistoryDao dao) {
        this.dao = dao;
    }
}
