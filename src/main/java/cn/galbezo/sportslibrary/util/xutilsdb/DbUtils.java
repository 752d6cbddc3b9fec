package cn.galbezo.sportslibrary.util.xutilsdb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.galbezo.sportslibrary.util.xutilsdb.db.annotation.Id;
import cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite.Selector;
import cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite.WhereBuilder;
import cn.galbezo.sportslibrary.util.xutilsdb.db.table.ColumnUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps entity objects in SQLite. Each class has its own table, named after the class with dots
 * turned into underscores; its columns are the fields of the class and its superclasses (see
 * ColumnUtils.isTransient for the ones left out). A value is read through the field's public
 * getter where there is one (so a getter that builds a stored form is used), else from the field.
 * The key is the field marked @Id, else the field named id or _id; an int or long key of 0 is given
 * the next number on insert, any other key is inserted as given (replacing a row with that key).
 * Tables are created on the first write; reads from a table that was never written return null.
 */
public class DbUtils {

	private static final Map<Class<?>, Table> TABLES = new HashMap<Class<?>, Table>();

	private final SQLiteOpenHelper helper;
	private boolean allowTransaction;

	private DbUtils(DaoConfig config) {
		helper = new SQLiteOpenHelper(config.context, config.dbName, null, config.dbVersion) {
			@Override
			public void onCreate(SQLiteDatabase db) {
			}

			// A new version starts empty: the tables come back on the next write.
			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				dropAllTables(db);
			}

			@Override
			public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				dropAllTables(db);
			}
		};
	}

	public static DbUtils create(DaoConfig daoConfig) {
		return new DbUtils(daoConfig);
	}

	public DbUtils configAllowTransaction(boolean allowTransaction) {
		this.allowTransaction = allowTransaction;
		return this;
	}

	/**
	 * The open database; it is opened again if something closed it.
	 */
	public SQLiteDatabase getDatabase() {
		return helper.getWritableDatabase();
	}

	public void save(Object entity) throws DbException {
		List<Object> list = new ArrayList<Object>();
		list.add(entity);
		insertAll(list, false);
	}

	public <T> void saveAll(List<T> entities) throws DbException {
		insertAll(entities, false);
	}

	/**
	 * Like saveAll, and each entity with a generated key gets that key set into its key field.
	 */
	public <T> void saveBindingIdAll(List<T> entities) throws DbException {
		insertAll(entities, true);
	}

	/**
	 * Same as saveAll: a row with the same key is replaced, an entity without a key is inserted.
	 */
	public <T> void saveOrUpdateAll(List<T> entities) throws DbException {
		insertAll(entities, false);
	}

	/**
	 * Writes every column of the entity into the row with its key.
	 */
	public void update(Object entity) throws DbException {
		Table table = getTable(entity.getClass());
		if (table.id == null) {
			throw new DbException("no key in " + entity.getClass().getName());
		}
		try {
			createTableIfNotExist(table);
			getDatabase().update(quote(table.name), table.values(entity, false), quote(table.id.getName()) + " = ?",
					new String[]{String.valueOf(table.get(table.id, entity))});
		} catch (RuntimeException e) {
			throw new DbException(e);
		}
	}

	/**
	 * Writes every column of the entity but the key into each row that matches.
	 */
	public void update(Object entity, WhereBuilder whereBuilder) throws DbException {
		Table table = getTable(entity.getClass());
		try {
			createTableIfNotExist(table);
			getDatabase().update(quote(table.name), table.values(entity, false), whereBuilder.toString(),
					whereBuilder.getBindArgs());
		} catch (RuntimeException e) {
			throw new DbException(e);
		}
	}

	/**
	 * Deletes the row with the entity's key.
	 */
	public void delete(Object entity) throws DbException {
		Table table = getTable(entity.getClass());
		if (table.id == null) {
			throw new DbException("no key in " + entity.getClass().getName());
		}
		try {
			if (tableExists(table)) {
				getDatabase().delete(quote(table.name), quote(table.id.getName()) + " = ?",
						new String[]{String.valueOf(table.get(table.id, entity))});
			}
		} catch (RuntimeException e) {
			throw new DbException(e);
		}
	}

	public void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
		Table table = getTable(entityType);
		try {
			if (tableExists(table)) {
				getDatabase().delete(quote(table.name), whereBuilder.toString(), whereBuilder.getBindArgs());
			}
		} catch (RuntimeException e) {
			throw new DbException(e);
		}
	}

	public void deleteAll(Class<?> entityType) throws DbException {
		Table table = getTable(entityType);
		try {
			if (tableExists(table)) {
				getDatabase().delete(quote(table.name), null, null);
			}
		} catch (RuntimeException e) {
			throw new DbException(e);
		}
	}

	public void dropTable(Class<?> entityType) throws DbException {
		try {
			getDatabase().execSQL("DROP TABLE IF EXISTS " + quote(getTable(entityType).name));
		} catch (RuntimeException e) {
			throw new DbException(e);
		}
	}

	/**
	 * Every row of the class's table, or null when the table does not exist.
	 */
	public <T> List<T> findAll(Class<T> entityType) {
		return query(Selector.from(entityType));
	}

	/**
	 * The rows the selector picks, or null when the table does not exist.
	 */
	public <T> List<T> findAll(Selector selector) throws DbException {
		try {
			return query(selector);
		} catch (RuntimeException e) {
			throw new DbException(e);
		}
	}

	/**
	 * The first row the selector picks (the selector is limited to one row), or null.
	 */
	public <T> T findFirst(Selector selector) throws DbException {
		List<T> list = findAll(selector.limit(1));
		return list == null || list.isEmpty() ? null : list.get(0);
	}

	@SuppressWarnings("unchecked")
	private <T> List<T> query(Selector selector) {
		Table table = getTable(selector.getEntityType());
		if (!tableExists(table)) {
			return null;
		}
		List<T> list = new ArrayList<T>();
		Cursor cursor = getDatabase().rawQuery(selector.toSql(table.name), selector.getBindArgs());
		try {
			while (cursor.moveToNext()) {
				list.add((T) table.read(cursor));
			}
		} finally {
			cursor.close();
		}
		return list;
	}

	private <T> void insertAll(List<T> entities, boolean bindId) throws DbException {
		if (entities == null || entities.isEmpty()) {
			return;
		}
		try {
			SQLiteDatabase db = getDatabase();
			if (allowTransaction) {
				db.beginTransaction();
			}
			try {
				for (T entity : entities) {
					insert(entity, bindId);
				}
				if (allowTransaction) {
					db.setTransactionSuccessful();
				}
			} finally {
				if (allowTransaction) {
					db.endTransaction();
				}
			}
		} catch (RuntimeException e) {
			throw new DbException(e);
		}
	}

	/**
	 * An entity with a key of its own replaces the row with that key.
	 */
	private void insert(Object entity, boolean bindId) {
		Table table = getTable(entity.getClass());
		createTableIfNotExist(table);
		boolean generated = table.isGeneratedKey(entity);
		ContentValues values = table.values(entity, !generated);
		String nullColumnHack = table.id == null ? null : table.id.getName();
		long rowId = getDatabase().insertWithOnConflict(quote(table.name), nullColumnHack, values,
				generated ? SQLiteDatabase.CONFLICT_ABORT : SQLiteDatabase.CONFLICT_REPLACE);
		if (rowId == -1) {
			throw new IllegalStateException("insert into " + table.name + " failed");
		}
		if (bindId && generated) {
			Class<?> t = table.id.getType();
			table.set(table.id, entity, t == int.class || t == Integer.class ? (Object) (int) rowId : (Object) rowId);
		}
	}

	private void createTableIfNotExist(Table table) {
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table.name)).append(" (");
		if (table.id != null) {
			sql.append(quote(table.id.getName())).append(table.isIntegerKey() ? " INTEGER PRIMARY KEY AUTOINCREMENT" : " TEXT PRIMARY KEY");
		}
		for (Field field : table.columns) {
			if (sql.charAt(sql.length() - 1) != '(') {
				sql.append(", ");
			}
			sql.append(quote(field.getName())).append(' ').append(columnType(field.getType()));
		}
		getDatabase().execSQL(sql.append(')').toString());
	}

	private boolean tableExists(Table table) {
		Cursor cursor = getDatabase().rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
				new String[]{table.name});
		try {
			return cursor.moveToFirst() && cursor.getInt(0) > 0;
		} finally {
			cursor.close();
		}
	}

	private static void dropAllTables(SQLiteDatabase db) {
		List<String> names = new ArrayList<String>();
		Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'"
				+ " AND name NOT LIKE 'sqlite_%' AND name <> 'android_metadata'", null);
		try {
			while (cursor.moveToNext()) {
				names.add(cursor.getString(0));
			}
		} finally {
			cursor.close();
		}
		for (String name : names) {
			db.execSQL("DROP TABLE IF EXISTS " + quote(name));
		}
	}

	private static String quote(String name) {
		return "\"" + name + "\"";
	}

	/**
	 * SQLite type of a field, or null for a type that is not stored.
	 */
	private static String columnType(Class<?> type) {
		if (type == String.class || type == char.class || type == Character.class) {
			return "TEXT";
		}
		if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
			return "REAL";
		}
		if (type == int.class || type == Integer.class || type == long.class || type == Long.class
				|| type == short.class || type == Short.class || type == byte.class || type == Byte.class
				|| type == boolean.class || type == Boolean.class) {
			return "INTEGER";
		}
		return null;
	}

	private static synchronized Table getTable(Class<?> entityType) {
		Table table = TABLES.get(entityType);
		if (table == null) {
			table = new Table(entityType);
			TABLES.put(entityType, table);
		}
		return table;
	}

	/**
	 * The key and the stored fields of one entity class.
	 */
	private static final class Table {
		final Class<?> type;
		final String name;
		Field id;
		final List<Field> columns = new ArrayList<Field>();
		final Map<Field, Method> getters = new HashMap<Field, Method>();

		Table(Class<?> type) {
			this.type = type;
			this.name = type.getName().replace('.', '_');
			Set<String> seen = new HashSet<String>();
			Field namedId = null;
			for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
				for (Field field : c.getDeclaredFields()) {
					if (ColumnUtils.isTransient(field) || columnType(field.getType()) == null
							|| !seen.add(field.getName())) {
						continue;
					}
					field.setAccessible(true);
					getters.put(field, getter(type, field));
					if (field.getAnnotation(Id.class) != null) {
						id = field;
					} else if (namedId == null && ("id".equals(field.getName()) || "_id".equals(field.getName()))) {
						namedId = field;
					}
					columns.add(field);
				}
			}
			if (id == null) {
				id = namedId;
			}
			columns.remove(id);
		}

		boolean isIntegerKey() {
			Class<?> t = id.getType();
			return t == int.class || t == Integer.class || t == long.class || t == Long.class;
		}

		/**
		 * True when the database numbers this entity: its integer key is 0 or null.
		 */
		boolean isGeneratedKey(Object entity) {
			if (id == null || !isIntegerKey()) {
				return false;
			}
			Object value = get(id, entity);
			return value == null || ((Number) value).longValue() == 0;
		}

		ContentValues values(Object entity, boolean withId) {
			ContentValues values = new ContentValues();
			if (withId && id != null) {
				put(values, id, get(id, entity));
			}
			for (Field field : columns) {
				put(values, field, get(field, entity));
			}
			return values;
		}

		private static void put(ContentValues values, Field field, Object value) {
			String key = field.getName();
			if (value == null) {
				values.putNull(key);
			} else if (value instanceof Boolean) {
				values.put(key, (Boolean) value ? 1 : 0);
			} else if (value instanceof Double || value instanceof Float) {
				values.put(key, ((Number) value).doubleValue());
			} else if (value instanceof Number) {
				values.put(key, ((Number) value).longValue());
			} else {
				values.put(key, value.toString());
			}
		}

		Object read(Cursor cursor) {
			try {
				Constructor<?> constructor = type.getDeclaredConstructor();
				constructor.setAccessible(true);
				Object entity = constructor.newInstance();
				if (id != null) {
					readField(cursor, id, entity);
				}
				for (Field field : columns) {
					readField(cursor, field, entity);
				}
				return entity;
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}

		private void readField(Cursor cursor, Field field, Object entity) {
			int index = cursor.getColumnIndex(field.getName());
			if (index < 0 || cursor.isNull(index)) {
				return;
			}
			Class<?> t = field.getType();
			Object value;
			if (t == String.class) {
				value = cursor.getString(index);
			} else if (t == char.class || t == Character.class) {
				String s = cursor.getString(index);
				value = s.isEmpty() ? null : s.charAt(0);
			} else if (t == int.class || t == Integer.class) {
				value = cursor.getInt(index);
			} else if (t == long.class || t == Long.class) {
				value = cursor.getLong(index);
			} else if (t == short.class || t == Short.class) {
				value = cursor.getShort(index);
			} else if (t == byte.class || t == Byte.class) {
				value = (byte) cursor.getInt(index);
			} else if (t == boolean.class || t == Boolean.class) {
				value = cursor.getInt(index) != 0;
			} else if (t == double.class || t == Double.class) {
				value = cursor.getDouble(index);
			} else {
				value = cursor.getFloat(index);
			}
			if (value != null) {
				set(field, entity, value);
			}
		}

		/**
		 * getX (isX or the field's own name for a boolean "isX") returning the field's type.
		 */
		private static Method getter(Class<?> type, Field field) {
			String name = field.getName();
			String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
			boolean bool = field.getType() == boolean.class || field.getType() == Boolean.class;
			String[] names = bool ? new String[]{name.startsWith("is") ? name : "is" + cap, "get" + cap}
					: new String[]{"get" + cap};
			for (String n : names) {
				try {
					Method method = type.getMethod(n);
					if (method.getReturnType() == field.getType()) {
						method.setAccessible(true);
						return method;
					}
				} catch (NoSuchMethodException e) {
					// no such getter: the field is read directly
				}
			}
			return null;
		}

		Object get(Field field, Object entity) {
			try {
				Method getter = getters.get(field);
				return getter != null ? getter.invoke(entity) : field.get(entity);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}

		void set(Field field, Object entity, Object value) {
			try {
				field.set(entity, value);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/**
	 * Where the database lives: its file name and version. A new version drops the old tables.
	 */
	public static class DaoConfig {
		private final Context context;
		private String dbName = "xUtils.db";
		private int dbVersion = 1;

		public DaoConfig(Context context) {
			this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		}

		public void setDbName(String dbName) {
			this.dbName = dbName;
		}

		public void setDbVersion(int dbVersion) {
			this.dbVersion = dbVersion;
		}
	}
}
