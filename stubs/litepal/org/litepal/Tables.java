/*
 * Part of the LitePal stand-in (org.litepal), not a LitePal class: the database "litepal.db" and
 * one table per model class, named after the class, with a column for each declared field of type
 * String, int, long, boolean, float or double (boxed or not); other fields are not stored. Values
 * always go to SQLite as parameters.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class Tables {

    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> created = new HashSet<>();

    private Tables() {
    }

    /** The database, with modelClass's table created if it is not there yet. */
    public static synchronized SQLiteDatabase open(Class<?> modelClass) {
        if (helper == null) {
            Context context = LitePalApplication.getContext();
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(context) has not been called");
            }
            // The name and version are fixed here, not read from litepal.xml as LitePal does, and
            // onUpgrade is empty, so no schema upgrade ever runs.
            helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        if (created.add(modelClass)) {
            // Unlike LitePal, no id primary key column is added. A table already on disk is never
            // altered, so a field added to the model later has no column: insert() then returns -1
            // and read() leaves the field null or at its default.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name(modelClass)).append(" (");
            List<Field> fields = fields(modelClass);
            for (int i = 0; i < fields.size(); i++) {
                Class<?> type = fields.get(i).getType();
                String column = type == String.class ? "TEXT"
                        : type == float.class || type == Float.class || type == double.class || type == Double.class ? "REAL"
                        : "INTEGER";
                sql.append(i == 0 ? "" : ", ").append(fields.get(i).getName()).append(' ').append(column);
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    public static String name(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    /** The stored fields of modelClass and of its superclasses below LitePalSupport. */
    public static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                        && isStored(field.getType())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static boolean isStored(Class<?> type) {
        return type == String.class || type == int.class || type == Integer.class || type == long.class
                || type == Long.class || type == boolean.class || type == Boolean.class || type == float.class
                || type == Float.class || type == double.class || type == Double.class;
    }

    public static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    public static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** Puts the value of field in row into values. */
    public static void put(ContentValues values, Field field, Object row) throws IllegalAccessException {
        String key = field.getName();
        Object value = field.get(row);
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof String) {
            values.put(key, (String) value);
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value ? 1 : 0);
        } else if (value instanceof Integer) {
            values.put(key, (Integer) value);
        } else if (value instanceof Long) {
            values.put(key, (Long) value);
        } else if (value instanceof Float) {
            values.put(key, (Float) value);
        } else {
            values.put(key, (Double) value);
        }
    }

    /** Sets field in row from the cursor's current row; a NULL leaves a primitive at its default. */
    static void read(Cursor cursor, Field field, Object row) throws IllegalAccessException {
        int index = cursor.getColumnIndex(field.getName());
        Class<?> type = field.getType();
        if (index < 0 || cursor.isNull(index)) {
            if (!type.isPrimitive()) field.set(row, null);
        } else if (type == String.class) {
            field.set(row, cursor.getString(index));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(row, cursor.getInt(index) != 0);
        } else if (type == int.class || type == Integer.class) {
            field.set(row, cursor.getInt(index));
        } else if (type == long.class || type == Long.class) {
            field.set(row, cursor.getLong(index));
        } else if (type == float.class || type == Float.class) {
            field.set(row, cursor.getFloat(index));
        } else {
            field.set(row, cursor.getDouble(index));
        }
    }
}
