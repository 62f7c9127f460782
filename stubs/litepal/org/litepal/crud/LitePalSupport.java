/*
 * Stand-in for LitePal's org.litepal.crud.LitePalSupport, the base class of stored models: save()
 * inserts this object as a new row of its class's table (see org.litepal.Tables).
 */
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.Tables;

import java.lang.reflect.Field;

public class LitePalSupport {

    public boolean save() {
        Class<?> modelClass = getClass();
        ContentValues values = new ContentValues();
        try {
            for (Field field : Tables.fields(modelClass)) {
                Tables.put(values, field, this);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // Unlike LitePal, saving one object twice adds a second row instead of updating the first.
        return Tables.open(modelClass).insert(Tables.name(modelClass), null, values) != -1;
    }
}
