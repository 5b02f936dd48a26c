/*
 * Stand-in for GreenDaoUpgradeHelper's MigrationHelper (com.github.yuweiguocn.library.greendao),
 * written for this app: upgrades greenDAO tables without losing rows. The rows of each listed DAO's
 * table are copied to a temporary table, the listener drops and re-creates all tables, and the rows
 * come back in the columns the old and new tables share; a new NOT NULL column without a default
 * gets 0 (numbers) or '' (text).
 */
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class MigrationHelper {

    /** Drops and creates all of the schema's tables (DaoMaster.dropAllTables/createAllTables). */
    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private static final String TEMP_SUFFIX = "_TEMP";

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // A DAO listed twice is migrated once.
        Set<String> tables = new LinkedHashSet<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            tables.add(new DaoConfig(db, daoClass).tablename);
        }
        List<String> saved = new ArrayList<>();
        for (String table : tables) {
            if (!exists(db, table)) {
                continue;
            }
            String temp = table + TEMP_SUFFIX;
            db.execSQL("DROP TABLE IF EXISTS " + quote(temp));
            db.execSQL("CREATE TEMPORARY TABLE " + quote(temp) + " AS SELECT * FROM " + quote(table));
            saved.add(table);
        }
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (String table : saved) {
            restore(db, table, table + TEMP_SUFFIX);
        }
    }

    private static void restore(Database db, String table, String temp) {
        List<String> oldColumns = new ArrayList<>();
        for (Column c : columns(db, "temp", temp)) {
            oldColumns.add(c.name);
        }
        StringBuilder into = new StringBuilder();
        StringBuilder select = new StringBuilder();
        for (Column c : columns(db, "main", table)) {
            String value;
            if (oldColumns.contains(c.name)) {
                value = quote(c.name);
            } else if (c.notNull && c.defaultValue == null && !c.primaryKey) {
                value = c.isText() ? "''" : "0";
            } else {
                continue;
            }
            if (into.length() > 0) {
                into.append(", ");
                select.append(", ");
            }
            into.append(quote(c.name));
            select.append(value);
        }
        if (into.length() > 0) {
            db.execSQL("INSERT INTO " + quote(table) + " (" + into + ") SELECT " + select + " FROM " + quote(temp));
        }
        db.execSQL("DROP TABLE " + quote(temp));
    }

    private static boolean exists(Database db, String table) {
        Cursor c = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
        try {
            return c.moveToFirst() && c.getInt(0) > 0;
        } finally {
            c.close();
        }
    }

    private static final class Column {
        String name;
        String type;
        boolean notNull;
        String defaultValue;
        boolean primaryKey;

        boolean isText() {
            String t = type == null ? "" : type.toUpperCase();
            return t.contains("CHAR") || t.contains("TEXT") || t.contains("CLOB");
        }
    }

    private static List<Column> columns(Database db, String schema, String table) {
        List<Column> list = new ArrayList<>();
        Cursor c = db.rawQuery("PRAGMA " + schema + ".table_info(" + quote(table) + ")", null);
        try {
            while (c.moveToNext()) {
                Column col = new Column();
                col.name = c.getString(c.getColumnIndex("name"));
                col.type = c.getString(c.getColumnIndex("type"));
                col.notNull = c.getInt(c.getColumnIndex("notnull")) != 0;
                col.defaultValue = c.getString(c.getColumnIndex("dflt_value"));
                col.primaryKey = c.getInt(c.getColumnIndex("pk")) != 0;
                list.add(col);
            }
        } finally {
            c.close();
        }
        return list;
    }

    private static String quote(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }
}
