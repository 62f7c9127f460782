/*
 * Stand-in for LitePal (org.litepal.LitePal), which no registry serves. Works over Android's own
 * SQLite: one table per model class (see Tables). The Application must call
 * LitePal.initialize(context) once before any query or save().
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;

import java.util.List;

public final class LitePal {

    private LitePal() {
    }

    public static void initialize(Context context) {
        LitePalApplication.context = context.getApplicationContext();
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery(null, null).find(modelClass);
    }

    /** conditions[0] is the where clause with ? placeholders, the rest are its values. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions, null);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery(null, column);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Tables.open(modelClass).delete(Tables.name(modelClass),
                Tables.clause(conditions), Tables.args(conditions));
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return Tables.open(modelClass).update(Tables.name(modelClass), values,
                Tables.clause(conditions), Tables.args(conditions));
    }
}
