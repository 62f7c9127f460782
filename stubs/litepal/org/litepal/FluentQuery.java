/*
 * Stand-in for LitePal's org.litepal.FluentQuery: a query built by LitePal.where(...) or
 * LitePal.order(...), narrowed by limit(int), run by find(Class).
 */
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FluentQuery {

    private final String[] conditions;
    private final String order;
    private String limit;

    FluentQuery(String[] conditions, String order) {
        this.conditions = conditions;
        this.order = order;
    }

    public FluentQuery limit(int value) {
        limit = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        List<Field> fields = Tables.fields(modelClass);
        try (Cursor cursor = Tables.open(modelClass).query(Tables.name(modelClass), null,
                Tables.clause(conditions), Tables.args(conditions), null, null, order, limit)) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            List<T> rows = new ArrayList<>();
            while (cursor.moveToNext()) {
                T row = constructor.newInstance();
                for (Field field : fields) {
                    Tables.read(cursor, field, row);
                }
                rows.add(row);
            }
            return rows;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + modelClass.getName() + " rows", e);
        }
    }
}
