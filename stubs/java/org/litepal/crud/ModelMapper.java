// Stand-in for LitePal 3 (not served): maps model classes to SQLite tables by reflection.
package org.litepal.crud;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

import org.litepal.annotation.Column;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One table per model class, named after it, with an "id" primary key. Fields of plain types
 * (String, numbers, boolean) are columns; other fields are stored as fastjson text. A model field
 * named id (int or long) is the primary key itself. For a field holding models (one or a
 * collection), those models' table gets a "parent_id" column, set when the parent is saved.
 */
public final class ModelMapper {
    /**
     * Fixed name and version 1 here; LitePal takes the database name, version and mapped classes
     * from litepal.xml.
     */
    private static final String DB_NAME = "safety114.db";
    private static final Pattern FOREIGN_KEY = Pattern.compile("\\b(\\w+_id)\\b");

    private static Context context;
    private static SQLiteDatabase database;
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    private static final Set<Class<?>> TABLES = new HashSet<>();

    private ModelMapper() {
    }

    public static void initialize(Context ctx) {
        Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        // another Application (the host's next test) has its own data folder and database
        if (app != context) {
            database = null;
            TABLES.clear();
        }
        context = app;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            database = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
                // Both callbacks are empty: LitePal builds and upgrades the tables of its listed
                // classes when the database opens, while here ensureTable and ensureColumn add
                // tables and columns on a class's first use and never drop any.
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            }.getWritableDatabase();
        }
        return database;
    }

    public static <T> List<T> query(Class<T> modelClass, String[] conditions, String orderBy, String limit) {
        SQLiteDatabase db = prepare(modelClass, conditions);
        List<T> result = new ArrayList<>();
        Cursor cursor = db.query(quote(modelClass), null, where(conditions), whereArgs(conditions),
                null, null, orderBy, limit);
        try {
            while (cursor.moveToNext()) {
                result.add(fromCursor(modelClass, cursor));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    public static int delete(Class<?> modelClass, String[] conditions) {
        SQLiteDatabase db = prepare(modelClass, conditions);
        // Rows of other tables that point at the deleted ones keep their key here, whereas
        // LitePal's delete also removes such associated rows.
        return db.delete(quote(modelClass), where(conditions), whereArgs(conditions));
    }

    /** Inserts the model (or updates its row once saved), then links the models it holds. */
    static void save(LitePalSupport model) throws Exception {
        Class<?> modelClass = model.getClass();
        SQLiteDatabase db = prepare(modelClass, null);
        List<String> columns = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        Field idField = null;
        for (Field field : fields(modelClass)) {
            if (isIdField(field)) {
                idField = field;
                continue;
            }
            // Association fields are written here too, as JSON text, and fromCursor reads them
            // back, so a query returns the held models as of the parent's last save; LitePal keeps
            // associations only in foreign keys and loads them only in eager queries.
            columns.add(field.getName());
            values.add(columnValue(field, field.get(model)));
        }
        if (model.baseObjId > 0 && update(db, modelClass, columns, values, model.baseObjId) > 0) {
            linkAssociations(db, model);
            return;
        }
        Object idValue = idField == null ? null : idField.get(model);
        boolean ownId = idValue != null && ((Number) idValue).longValue() > 0;
        // A positive id on an unsaved model becomes the row id and replaces any row that has it,
        // whereas LitePal ignores a model's own id on save.
        if (ownId) {
            columns.add("id");
            values.add(((Number) idValue).longValue());
        }
        StringBuilder sql = new StringBuilder("INSERT OR REPLACE INTO ").append(quote(modelClass)).append(" (");
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < columns.size(); i++) {
            sql.append(i == 0 ? "" : ", ").append('"').append(columns.get(i)).append('"');
            marks.append(i == 0 ? "?" : ", ?");
        }
        if (columns.isEmpty()) {
            sql.append("id) VALUES (NULL)");
        } else {
            sql.append(") VALUES (").append(marks).append(')');
        }
        SQLiteStatement statement = db.compileStatement(sql.toString());
        try {
            bind(statement, values);
            long rowId = statement.executeInsert();
            if (rowId <= 0) {
                throw new IllegalStateException("insert into " + modelClass.getSimpleName() + " failed");
            }
            model.baseObjId = rowId;
        } finally {
            statement.close();
        }
        if (idField != null && !ownId) {
            setNumber(idField, model, model.baseObjId);
        }
        linkAssociations(db, model);
    }

    private static int update(SQLiteDatabase db, Class<?> modelClass, List<String> columns, List<Object> values, long id) {
        if (columns.isEmpty()) {
            return 1;
        }
        StringBuilder sql = new StringBuilder("UPDATE ").append(quote(modelClass)).append(" SET ");
        for (int i = 0; i < columns.size(); i++) {
            sql.append(i == 0 ? "" : ", ").append('"').append(columns.get(i)).append("\" = ?");
        }
        sql.append(" WHERE id = ?");
        List<Object> args = new ArrayList<>(values);
        args.add(id);
        SQLiteStatement statement = db.compileStatement(sql.toString());
        try {
            bind(statement, args);
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    /** Sets parent_id on the saved models this model holds. */
    private static void linkAssociations(SQLiteDatabase db, LitePalSupport model) throws IllegalAccessException {
        String foreignKey = model.getClass().getSimpleName().toLowerCase() + "_id";
        for (Field field : fields(model.getClass())) {
            Class<?> child = associatedClass(field);
            if (child == null) {
                continue;
            }
            Object value = field.get(model);
            Collection<?> children = value instanceof Collection ? (Collection<?>) value
                    : value == null ? new ArrayList<>() : java.util.Collections.singletonList(value);
            for (Object item : children) {
                if (item instanceof LitePalSupport && ((LitePalSupport) item).isSaved()) {
                    db.execSQL("UPDATE " + quote(item.getClass()) + " SET \"" + foreignKey + "\" = ? WHERE id = ?",
                            new Object[]{model.baseObjId, ((LitePalSupport) item).baseObjId});
                }
            }
        }
    }

    /** Opens the database and makes sure the table and the foreign keys named in the clause exist. */
    private static synchronized SQLiteDatabase prepare(Class<?> modelClass, String[] conditions) {
        SQLiteDatabase db = getDatabase();
        ensureTable(db, modelClass);
        if (conditions != null && conditions.length > 0 && conditions[0] != null) {
            Matcher matcher = FOREIGN_KEY.matcher(conditions[0]);
            while (matcher.find()) {
                ensureColumn(db, modelClass, matcher.group(1), "INTEGER");
            }
        }
        return db;
    }

    private static void ensureTable(SQLiteDatabase db, Class<?> modelClass) {
        if (!TABLES.add(modelClass)) {
            return;
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS " + quote(modelClass) + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
        for (Field field : fields(modelClass)) {
            if (!isIdField(field)) {
                ensureColumn(db, modelClass, field.getName(), columnType(field.getType()));
            }
        }
        String foreignKey = modelClass.getSimpleName().toLowerCase() + "_id";
        for (Field field : fields(modelClass)) {
            Class<?> child = associatedClass(field);
            // When two classes hold collections of each other, each table gets the other's key
            // column and a row can have only one parent; LitePal uses a join table for such
            // many-to-many links.
            if (child != null) {
                ensureTable(db, child);
                ensureColumn(db, child, foreignKey, "INTEGER");
            }
        }
    }

    private static void ensureColumn(SQLiteDatabase db, Class<?> modelClass, String column, String type) {
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(modelClass) + ")", null);
        try {
            while (cursor.moveToNext()) {
                if (column.equalsIgnoreCase(cursor.getString(cursor.getColumnIndex("name")))) {
                    return;
                }
            }
        } finally {
            cursor.close();
        }
        db.execSQL("ALTER TABLE " + quote(modelClass) + " ADD COLUMN \"" + column + "\" " + type);
    }

    /** The stored fields: instance fields of the class and its superclasses below LitePalSupport. */
    private static synchronized List<Field> fields(Class<?> modelClass) {
        List<Field> list = FIELDS.get(modelClass);
        if (list == null) {
            list = new ArrayList<>();
            for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    Column column = field.getAnnotation(Column.class);
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || (column != null && column.ignore())) {
                        continue;
                    }
                    field.setAccessible(true);
                    list.add(field);
                }
            }
            FIELDS.put(modelClass, list);
        }
        return list;
    }

    private static boolean isIdField(Field field) {
        Class<?> type = field.getType();
        return "id".equalsIgnoreCase(field.getName()) && (type == int.class || type == long.class
                || type == Integer.class || type == Long.class);
    }

    /** The model class a field holds, alone or in a collection; null for other fields. */
    private static Class<?> associatedClass(Field field) {
        Type type = field.getGenericType();
        if (Collection.class.isAssignableFrom(field.getType()) && type instanceof ParameterizedType) {
            type = ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        if (type instanceof Class && LitePalSupport.class.isAssignableFrom((Class<?>) type)) {
            return (Class<?>) type;
        }
        return null;
    }

    private static boolean isPlain(Class<?> type) {
        return type == String.class || type.isPrimitive() || Number.class.isAssignableFrom(type)
                || type == Boolean.class || type == Character.class;
    }

    private static String columnType(Class<?> type) {
        if (type == float.class || type == double.class || type == Float.class || type == Double.class) {
            return "REAL";
        }
        // A Date field lands here as JSON text, where LitePal stores its milliseconds as INTEGER;
        // field types that LitePal leaves unsaved are also kept here as JSON text.
        if (type == String.class || type == char.class || type == Character.class || !isPlain(type)) {
            return "TEXT";
        }
        return "INTEGER";
    }

    /** The value to bind for a field: plain values as they are, others as JSON text. */
    private static Object columnValue(Field field, Object value) {
        if (value == null) {
            // defaultValue is bound only when a saved field is null, and the unique and nullable
            // settings of @Column are not applied, unlike LitePal, which writes them into the
            // column definition.
            Column column = field.getAnnotation(Column.class);
            return column != null && !column.defaultValue().isEmpty() ? column.defaultValue() : null;
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1L : 0L;
        }
        if (value instanceof Character) {
            return value.toString();
        }
        if (isPlain(value.getClass())) {
            return value;
        }
        return JSON.toJSONString(value);
    }

    private static void bind(SQLiteStatement statement, List<Object> values) {
        for (int i = 0; i < values.size(); i++) {
            Object value = values.get(i);
            if (value == null) {
                statement.bindNull(i + 1);
            } else if (value instanceof Float || value instanceof Double) {
                statement.bindDouble(i + 1, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                statement.bindLong(i + 1, ((Number) value).longValue());
            } else {
                statement.bindString(i + 1, value.toString());
            }
        }
    }

    private static <T> T fromCursor(Class<T> modelClass, Cursor cursor) {
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            long id = cursor.getLong(cursor.getColumnIndex("id"));
            ((LitePalSupport) model).baseObjId = id;
            for (Field field : fields(modelClass)) {
                if (isIdField(field)) {
                    setNumber(field, model, id);
                    continue;
                }
                int index = cursor.getColumnIndex(field.getName());
                if (index < 0 || cursor.isNull(index)) {
                    if (!field.getType().isPrimitive()) {
                        field.set(model, null);
                    }
                    continue;
                }
                field.set(model, readValue(field, cursor, index));
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot load " + modelClass.getName(), e);
        }
    }

    private static Object readValue(Field field, Cursor cursor, int index) {
        Class<?> type = field.getType();
        if (type == String.class) {
            return cursor.getString(index);
        } else if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        } else if (type == byte.class || type == Byte.class) {
            return (byte) cursor.getInt(index);
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == char.class || type == Character.class) {
            String text = cursor.getString(index);
            return text.isEmpty() ? '\0' : text.charAt(0);
        }
        return JSON.parseObject(cursor.getString(index), field.getGenericType(), Feature.SupportNonPublicField);
    }

    private static void setNumber(Field field, Object model, long value) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == int.class || type == Integer.class) {
            field.set(model, (int) value);
        } else {
            field.set(model, value);
        }
    }

    private static String quote(Class<?> modelClass) {
        return '"' + modelClass.getSimpleName().toLowerCase() + '"';
    }

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] whereArgs(String[] conditions) {
        if (conditions == null || conditions.length <= 1) {
            return null;
        }
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return args;
    }
}
