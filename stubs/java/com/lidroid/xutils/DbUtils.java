// Stand-in for xUtils' DbUtils: keeps @Table classes in the app's SQLite database "xUtils.db".
// Each @Column field is a column, and the int/long field "id" of the class or a superclass is
// the INTEGER PRIMARY KEY. A table is created on first use, followed by its @Table
// execAfterTableCreated statement. A save that breaks a unique index throws DbException.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DbUtils {
    private static final Map<String, DbUtils> INSTANCES = new HashMap<String, DbUtils>();

    private final SQLiteDatabase db;
    private final Set<String> tables = new HashSet<String>();
    private boolean allowTransaction;
    private boolean debug;

    private DbUtils(SQLiteDatabase db) {
        this.db = db;
    }

    public static synchronized DbUtils create(Context context) {
        String path = context.getDatabasePath("xUtils.db").getPath();
        DbUtils dbUtils = INSTANCES.get(path);
        if (dbUtils == null || !dbUtils.db.isOpen()) {
            dbUtils = new DbUtils(context.openOrCreateDatabase("xUtils.db", 0, null));
            INSTANCES.put(path, dbUtils);
        }
        return dbUtils;
    }

    public DbUtils configAllowTransaction(boolean allowTransaction) {
        this.allowTransaction = allowTransaction;
        return this;
    }

    public DbUtils configDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public synchronized void save(Object entity) throws DbException {
        try {
            String table = table(entity.getClass());
            ContentValues values = new ContentValues();
            for (Field f : columns(entity.getClass())) {
                Object value = f.get(entity);
                String column = f.getAnnotation(Column.class).column();
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof Number) {
                    // Every Number is stored through longValue, so a double or float field loses
                    // its fraction here, whereas xUtils stores such fields as REAL.
                    values.put(column, ((Number) value).longValue());
                } else {
                    values.put(column, value.toString());
                }
            }
            if (debug) {
                Log.d("DbUtils", "INSERT INTO " + table + " " + values);
            }
            if (allowTransaction) {
                db.beginTransaction();
            }
            try {
                db.insertOrThrow(table, null, values);
                if (allowTransaction) {
                    db.setTransactionSuccessful();
                }
            } finally {
                if (allowTransaction) {
                    db.endTransaction();
                }
            }
        } catch (SQLException e) {
            throw new DbException(e);
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    /**
     * When the entity's table does not exist, xUtils' findAll returns null; this stub creates the
     * table and returns an empty list.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> List<T> findAll(Selector selector) throws DbException {
        Class<?> type = selector.getEntityType();
        List<T> result = new ArrayList<T>();
        try {
            table(type);
            if (debug) {
                Log.d("DbUtils", selector.toString());
            }
            List<Field> fields = columns(type);
            Field key = keyField(type);
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Cursor cursor = db.rawQuery(selector.toString(), selector.getArgs());
            try {
                while (cursor.moveToNext()) {
                    Object entity = constructor.newInstance();
                    for (Field f : fields) {
                        read(cursor, cursor.getColumnIndexOrThrow(f.getAnnotation(Column.class).column()), f, entity);
                    }
                    read(cursor, cursor.getColumnIndexOrThrow("id"), key, entity);
                    result.add((T) entity);
                }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
        return result;
    }

    /**
     * Only String, long/Long and int-like fields are handled here, while xUtils' column converters
     * also read types such as boolean, double and Date.
     */
    private static void read(Cursor cursor, int index, Field f, Object entity) throws IllegalAccessException {
        Class<?> type = f.getType();
        if (type == String.class) {
            f.set(entity, cursor.getString(index));
        } else if (type == long.class || type == Long.class) {
            f.set(entity, cursor.getLong(index));
        } else {
            f.set(entity, cursor.getInt(index));
        }
    }

    /** The table of the class, created with its execAfterTableCreated statement when missing. */
    private String table(Class<?> type) {
        Table annotation = type.getAnnotation(Table.class);
        String name = annotation.name();
        if (tables.contains(name)) {
            return name;
        }
        Cursor cursor = db.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{name});
        boolean exists = cursor.moveToFirst();
        cursor.close();
        if (!exists) {
            StringBuilder sql = new StringBuilder("CREATE TABLE \"" + name + "\" (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : columns(type)) {
                sql.append(", \"").append(f.getAnnotation(Column.class).column())
                        .append(f.getType() == String.class ? "\" TEXT" : "\" INTEGER");
            }
            db.execSQL(sql.append(')').toString());
            if (annotation.execAfterTableCreated().length() > 0) {
                db.execSQL(annotation.execAfterTableCreated());
            }
        }
        tables.add(name);
        return name;
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(Column.class)) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    private static Field keyField(Class<?> type) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals("id") && (f.getType() == int.class || f.getType() == long.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        throw new NoSuchFieldException(type.getName() + ".id");
    }
}
