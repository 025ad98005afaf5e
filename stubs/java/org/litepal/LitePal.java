// Stand-in for LitePal 3 (not served): static CRUD entry points over Android's SQLite.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.ModelMapper;

import java.util.Collection;
import java.util.List;

public class LitePal {

    public static void initialize(Context context) {
        ModelMapper.initialize(context);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static <T> T find(Class<T> modelClass, long id) {
        List<T> list = ModelMapper.query(modelClass, new String[]{"id = ?", String.valueOf(id)}, null, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /** Returns the number of rows deleted. */
    public static int delete(Class<?> modelClass, long id) {
        return ModelMapper.delete(modelClass, new String[]{"id = ?", String.valueOf(id)});
    }

    /** conditions[0] is the where clause with ? marks, the rest its values; none deletes all. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return ModelMapper.delete(modelClass, conditions);
    }

    /** Saves every model in one transaction. */
    public static <T extends LitePalSupport> void saveAll(Collection<T> collection) {
        SQLiteDatabase db = ModelMapper.getDatabase();
        db.beginTransaction();
        try {
            for (T model : collection) {
                model.save();
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
