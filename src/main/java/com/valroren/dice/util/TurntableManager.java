/*
 * Supplies turntables to the rest of the app. There are four built-in templates, built once in the
 * static initializer from string and int array resources; saved turntables come from
 * TurntableRepository. getCurrentTurntable resolves the currentTurntable preference, which
 * TextFilterTask writes after a save, through database and built-in fallbacks. getTurntablesByMode
 * merges saved and built-in lists for callers such as DataExporter. Built-ins carry negative ids
 * and the template flag, so edits to them are saved as new rows.
 */
package com.valroren.dice.util;

import android.content.SharedPreferences;

import androidx.room.util.DBUtil;

import common.AppUtils;
import app.turntable.db.TurntableDao;
import app.turntable.db.TurntableQueryCallable;
import app.turntable.entity.TurntableDataEntity;
import app.holder.DispatchHolder;
import app.ads.model.DislikeGroup;
import app.ads.model.DislikeOption;
import db.TagTurntableDao;
import repository.TurntableRepository;

import com.valroren.dice.app.App;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class TurntableManager {
    /**
     * Order matters: the last-resort fallback in getCurrentTurntable is index 0, the first
     * template added, with id -101.
     */
    public static final ArrayList<DislikeGroup> defaultTurntables = new ArrayList<>();
    public static final HashMap turntableCache = new HashMap<>();

    /**
     * Wraps each string of the array resource in an option, in resource order; an empty array
     * gives an empty list. It reads App.instance, so the application object must exist before the
     * static initializer runs.
     */
    public static ArrayList<DislikeOption> loadItemsFromArray(int resId) {
        String[] items = App.instance.getResources().getStringArray(resId);
        ArrayList<DislikeOption> list = new ArrayList<>();
        for (String item : items) {
            list.add(new DislikeOption(item));
        }
        return list;
    }

    /**
     * Fallback order: the stored id, then a default with the stored id, then the TagTurntableDao(4)
     * row, then the first default. A result with no items is skipped.
     */
    public static DislikeGroup getCurrentTurntable() {
        // With nothing stored, the id is -1. That fails the id >= 0 test, matches no built-in id,
        // and goes straight to the TagTurntableDao(4) query.
        long id = ((SharedPreferences) DispatchHolder.createPrefsHolder().target).getLong("currentTurntable", -1L);
        // Defaults have negative ids, so they skip the database lookup and are matched in the loop
        // that follows it.
        if (id >= 0) {
            TurntableRepository repository = TurntableRepository.instance;
            TurntableDao dao = repository.dao;
            TurntableQueryCallable query = new TurntableQueryCallable(id, 0);
            // performBlocking runs the query on the calling thread and waits for the row, so this
            // method must not be called where blocking is not allowed.
            TurntableDataEntity data = (TurntableDataEntity) DBUtil.performBlocking(dao.db, true, false, query);
            DislikeGroup converted = null;
            if (data != null) {
                converted = (DislikeGroup) repository.converter.convert(data);
            }
            if (converted != null && AppUtils.isNotEmpty(converted.getItems())) {
                return converted;
            }
        }
        // Example: a stored -102 skips the database and returns the second built-in here.
        for (DislikeGroup group : defaultTurntables) {
            if (group.getDbId() == id) {
                return group;
            }
        }
        {
            TurntableRepository repository = TurntableRepository.instance;
            TurntableDao dao = repository.dao;
            TagTurntableDao query = new TagTurntableDao(4);
            TurntableDataEntity data = (TurntableDataEntity) DBUtil.performBlocking(dao.db, true, false, query);
            DislikeGroup converted = null;
            if (data != null) {
                converted = (DislikeGroup) repository.converter.convert(data);
            }
            if (converted != null && AppUtils.isNotEmpty(converted.getItems())) {
                return converted;
            }
            // The static initializer adds four entries before any call can get here, so index 0
            // exists.
            return defaultTurntables.get(0);
        }
    }


    /**
     * 获取不同类型转盘列表
     *
     * @param mode 0=预设转盘+自定义转盘，1=自定义转盘，2=预设转盘
     */
    public static ArrayList<DislikeGroup> getTurntablesByMode(int mode) {
        ArrayList<DislikeGroup> list = new ArrayList<>();
        // Each call builds a new list, but the built-in DislikeGroup objects it holds are shared
        // with defaultTurntables, so changing them changes the templates.
        if (mode == 1) {
            ArrayList<? extends DislikeGroup> turntables = TurntableRepository.instance.getAllTurntables();
            // A null result from the repository is treated as no saved turntables.
            if (turntables != null) {
                list.addAll(turntables);
            }
            return list;
        }
        ArrayList<DislikeGroup> defaults = TurntableManager.defaultTurntables;
        // Mode 0 puts saved turntables before built-ins; any mode other than 0, 1 or 2 returns an
        // empty list.
        if (mode == 2) {
            list.addAll(defaults);
        } else if (mode == 0) {
            ArrayList<? extends DislikeGroup> turntables = TurntableRepository.instance.getAllTurntables();
            if (turntables != null) {
                list.addAll(turntables);
            }
            list.addAll(defaults);
        }
        return list;
    }

    static {
        // Each built-in gets the template flag, a title, a fixed negative id and items from its
        // array resource, then is appended in this order.
        DislikeGroup defaultTurntable1 = new DislikeGroup();
        defaultTurntable1.setTemplateWithDefault(true);
        defaultTurntable1.setTitle("晚上吃什么");
        defaultTurntable1.setDbId(-101L);
        defaultTurntable1.setItems(loadItemsFromArray(2130903048));
        defaultTurntables.add(defaultTurntable1);

        DislikeGroup defaultTurntable2 = new DislikeGroup();
        defaultTurntable2.setTemplateWithDefault(true);
        defaultTurntable2.setTitle("如何原谅男朋友");
        defaultTurntable2.setDbId(-102L);
        defaultTurntable2.setItems(loadItemsFromArray(2130903047));
        defaultTurntables.add(defaultTurntable2);

        DislikeGroup defaultTurntable3 = new DislikeGroup();
        defaultTurntable3.setTemplateWithDefault(true);
        defaultTurntable3.setTitle("写作业");
        defaultTurntable3.setDbId(-103L);
        ArrayList<DislikeOption> chores = loadItemsFromArray(2130903045);
        defaultTurntable3.setItems(chores);

        // The weights array is matched to the options by index; index 2 gets weights[2], and it
        // needs at least as many entries as there are options or the loop throws.
        int[] weights = App.instance.getResources().getIntArray(2130903046);
        for (int index = 0; index < chores.size(); index++) {
            // Only this third template gets explicit weights; the others keep the weight each
            // option has after construction.
            chores.get(index).setWeightWithDefault(weights[index]);
        }
        defaultTurntables.add(defaultTurntable3);

        DislikeGroup defaultTurntable4 = new DislikeGroup();
        defaultTurntable4.setTemplateWithDefault(true);
        defaultTurntable4.setTitle("假期去哪玩");
        defaultTurntable4.setDbId(-106L);
        defaultTurntable4.setItems(loadItemsFromArray(2130903043));
        defaultTurntables.add(defaultTurntable4);
    }
}
