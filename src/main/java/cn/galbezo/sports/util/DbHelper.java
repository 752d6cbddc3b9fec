/*
 * Wraps a DbUtils on a database named JoySport, version 4, as a process-wide singleton, and adds a
 * second, reflection-based layer over raw SQLite. The wrapper methods forward to DbUtils and
 * print, rather than rethrow, a DbException, so a failure shows up only as a skipped write or a
 * null result. The custom layer maps an entity class to a table named from its class name plus an
 * optional mark. It creates that table with an autoincrement id and one TEXT column per
 * non-transient field, writes every value as text, and rebuilds objects by calling setters named
 * after each field.
 */
package cn.galbezo.sports.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.galbezo.sportslibrary.util.xutilsdb.DbException;
import cn.galbezo.sportslibrary.util.xutilsdb.DbUtils;
import cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite.Selector;
import cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite.WhereBuilder;
import cn.galbezo.sportslibrary.util.xutilsdb.db.table.ColumnUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 数据库辅助类
 */

public class DbHelper {

	private DbUtils dbUtils;
	/**
	 * Single shared instance, created lazily by getInstance.
	 */
	private static DbHelper dbHelper;
	/**
	 * Built on the first getInstance call from the Context passed then; contexts passed later are
	 * ignored.
	 */
	private static DbUtils.DaoConfig daoConfig;

	/**
	 * Reads the static daoConfig, so it must only run after getInstance has set it.
	 */
	private DbHelper() {
		dbUtils = DbUtils.create(daoConfig);
		dbUtils.configAllowTransaction(true);
	}

	/**
	 * Synchronized so two threads cannot both build the config or the instance.
	 */
	public static synchronized DbHelper getInstance(Context context) {
		if (daoConfig == null) {
			daoConfig = new DbUtils.DaoConfig(context);
			daoConfig.setDbName("JoySport");
			daoConfig.setDbVersion(4);
		}
		if (dbHelper == null) {
			dbHelper = new DbHelper();
		}
		return dbHelper;
	}

	/**
	 * The raw SQL methods below reach SQLite through this same DbUtils.
	 */
	public DbUtils getDbUtils() {
		return dbUtils;
	}

	/**
	 * 创建或更新列表
	 * 
	 * @param list
	 */
	public <T> void saveAll(List<T> list) {
		// Failures are printed only; the caller cannot tell whether the list was written.
		try {
			dbUtils.saveAll(list);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 创建或更新列表，使用实体绑定的Id
	 * 
	 * @param list
	 */
	public <T> void saveBindingIdAll(List<T> list) {
		try {
			dbUtils.saveBindingIdAll(list);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 更新或存在列表，如果存在就更新，不存在就创建
	 * 
	 * @param list
	 */
	public <T> void saveOrUpdateAll(List<T> list) {
		try {
			dbUtils.saveOrUpdateAll(list);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 更新数据
	 * 
	 * @param info
	 * @param whereBuilder
	 */
	public <T> void updateData(T info, WhereBuilder whereBuilder) {
		try {
			dbUtils.update(info, whereBuilder);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 更新数据
	 * 
	 * @param info
	 */
	public <T> void updateData(T info) {
		try {
			dbUtils.update(info);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除单个对象
	 * 
	 * @param info
	 */
	public <T> void deleteData(T info) {
		// A null object is skipped without any call to DbUtils.
		if (info != null) {
			try {
				dbUtils.delete(info);
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 创建对象专用
	 * 
	 * @param object
	 */
	public <T> void save(T object) {
		try {
			dbUtils.save(object);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Calls DbUtils with no catch block, unlike the other methods here.
	 */
	public <T> List<T> findAll(Class<T> classFlie) {
		return dbUtils.findAll(classFlie);
	}

	/**
	 * Returns null if the query throws; the exception is only printed.
	 */
	public <T> List<T> findAll(Selector selector) {
		List<T> list = null;
		try {
			list = dbUtils.findAll(selector);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Returns null if the query throws, so null can mean either no row or an error.
	 */
	public <T> T findFirst(Selector selector) {
		T obj = null;
		try {
			obj = dbUtils.findFirst(selector);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return obj;
	}

	/**
	 * 删除全部数据
	 * 
	 * @param classFile
	 *            实体类文件
	 */
	public <T> void deleteAll(Class<T> classFile) {
		try {
			dbUtils.deleteAll(classFile);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 按条件删除数据
	 * 
	 * @param classFile
	 * @param builder
	 */
	public <T> void delete(Class<T> classFile, WhereBuilder builder) {
		try {
			dbUtils.delete(classFile, builder);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除表
	 * 
	 * @param classFile
	 *            实体类文件
	 */
	public <T> void dropTable(Class<T> classFile) {
		try {
			dbUtils.dropTable(classFile);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	// ***********************************************以下为自定义数据库操作方式****************************************************************/
	/**
	 * 获取所有字段名称，父类+本类
	 * 
	 * @param tableClass
	 * @return
	 */
	private String[] getFieldsName(Class<?> tableClass) {
		// Names come in the order getParentClassFields collects them: the class's own fields
		// first, then each superclass's, with id left out.
		List<Field> fileds = new ArrayList<Field>();
		// 获取字段
		getParentClassFields(fileds, tableClass);
		String[] filedNames = new String[fileds.size()];
		for (int i = 0; i < fileds.size(); i++) {
			filedNames[i] = fileds.get(i).getName();
		}
		return filedNames;
	}

	/**
	 * 通过递归获取父类的所有字段
	 * 
	 * @param list
	 * @param clazz
	 */
	private void getParentClassFields(List<Field> list, Class clazz) {
		// Recursion stops at a class with no superclass, so Object itself contributes no fields.
		if (clazz.getSuperclass() != null) {
			// 本类字段
			Field[] fields = clazz.getDeclaredFields();
			for (Field field : fields) {
				if (!ColumnUtils.isTransient(field)) {
					// Made accessible so getFieldsNameValue can read private fields directly.
					field.setAccessible(true);
					// ID主键不处理
					if (!"id".equals(field.getName())) {
						list.add(field);
					}
				}
			}
			// 递归父类字段
			getParentClassFields(list, clazz.getSuperclass());
		}
	}

	/**
	 * 获取对象的字段名称，并使用该名称获得并支持继承
	 * 
	 * @param data
	 * @return
	 */
	private <T> ContentValues getFieldsNameValue(T data) {
		List<Field> fileds = new ArrayList<Field>();
		// 获取字段
		getParentClassFields(fileds, data.getClass());
		ContentValues cv = new ContentValues();
		for (int i = 0; i < fileds.size(); i++) {
			String value;
			try {
				// Every value is stored as text. A null field is stored as NULL.
				Object fieldValue = fileds.get(i).get(data);
				// Example: an int field holding 7 is stored as "7".
				value = fieldValue == null ? null : "" + fieldValue;
			} catch (Exception e) {
				// A field that cannot be read is written as an empty string, not NULL.
				value = "";
				e.printStackTrace();
			}
			// Keys are field names, matching the columns created by getCreateTableSql.
			cv.put(fileds.get(i).getName(), value);
		}
		return cv;
	}

	/**
	 * 创建表
	 * 
	 * @param tableClass
	 *            通常是"数据表数据对象实体类"对象
	 * @return
	 */
	private String getCreateTableSql(Class<?> tableClass, String markString) {

		// Example: class fields name and age with mark "2" give CREATE TABLE IF NOT EXISTS
		// <TABLE>_2(id INTEGER PRIMARY KEY AUTOINCREMENT,name TEXT,age TEXT). Because of IF NOT
		// EXISTS, a table that already exists keeps its old columns even if the class later gains
		// fields.
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("CREATE TABLE IF NOT EXISTS ");
		stringBuffer.append(getTableName(tableClass, markString));
		stringBuffer.append("(id INTEGER PRIMARY KEY AUTOINCREMENT");

		// 获取字段名称
		String[] filedsNames = getFieldsName(tableClass);

		// 拼接字段
		for (int i = 0; i < filedsNames.length; i++) {
			stringBuffer.append(",");
			stringBuffer.append(filedsNames[i]);
			stringBuffer.append(" TEXT");
		}

		stringBuffer.append(")");
		return stringBuffer.toString();
	}

	/**
	 * 获取间值查找数据SQL
	 * 
	 * @param tableClass
	 * @param markString
	 * @param whereString
	 * @param orderString
	 * @return
	 */
	private <T> String getSelectSql(Class<T> tableClass, String markString,
			String[] whereString, String[] orderString,boolean descStatus) {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("SELECT * FROM ");
		stringBuffer.append(getTableName(tableClass, markString));
		// WHERE 1=1 lets every condition be appended with AND even when there are none; {"a","b"}
		// gives WHERE 1=1 AND a = ? AND b = ? and needs exactly two values bound.
		stringBuffer.append(" WHERE 1=1 ");
		if (whereString != null && whereString.length > 0) {
			// 拼接查找字段
			for (int i = 0; i < whereString.length; i++) {
				stringBuffer.append(" AND ");
				stringBuffer.append(whereString[i]);
				stringBuffer.append(" = ? ");
			}
		}

		if (orderString != null && orderString.length > 0) {
			// 拼接查找字段
			stringBuffer.append(" ORDER BY ");
			for (int i = 0; i < orderString.length; i++) {
				if (i != 0) {
					stringBuffer.append(",");
				}
				stringBuffer.append(" ");
				stringBuffer.append(orderString[i]);
				// The flag applies to every ordering column: {"x","y"} with true gives ORDER BY x
				// DESC, y DESC.
				if(descStatus){
					stringBuffer.append(" DESC");
				}
			}
		}

		return stringBuffer.toString();
	}

	/**
	 * Runs CREATE TABLE IF NOT EXISTS, so it has no effect when the table already exists; this
	 * lets insert, delete and query call it each time.
	 */
	public void createTable(Class data, String markString) {
		getDatabase().execSQL(getCreateTableSql(data, markString));
	}

	/**
	 * 添加对象列表
	 * 
	 * @param list
	 * @param markString
	 */
	public <T> void insertListIntoTable(List<T> list, String markString) {
		// A null list is ignored; each element goes through its own insertIntoTable call.
		if (list != null) {
			for (T t : list) {
				insertIntoTable(t, markString);
			}
		}
	}

	/**
	 * 获取表名称
	 * 
	 * @param classT
	 * @param markString
	 * @return
	 */
	public String getTableName(Class classT, String markString) {
		// Example: cn.galbezo.X with mark "3" becomes CN_GALBEZO_X_3. A null or empty mark gives
		// no suffix.
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(classT.getName().toUpperCase()
				.replace(".", "_"));
		if (markString != null && !"".equals(markString)) {
			stringBuffer.append("_");
			stringBuffer.append(markString);
		}
		return stringBuffer.toString();
	}

	/**
	 * 创建表并插入单个对象
	 * 
	 * @param data
	 * @param markString
	 *            表名称标识，可解决一个类对应多个表情况，解决方法：在表名称后面加数字
	 */
	public <T> void insertIntoTable(T data, String markString) {
		// A null object does nothing.
		if (data != null) {
			// The table must exist before the raw insert, which targets the same name built from
			// the class and mark.
			createTable(data.getClass(), markString); // 自动创建表
			insert(getTableName(data.getClass(), markString), null,
					getFieldsNameValue(data));
		}
	}

	/**
	 * 更新表数据
	 * 
	 * @param data
	 *            新的对象
	 * @param markString
	 *            表名称标识，可解决一个类对应多个表情况，解决方法：在表名称后面加数字
	 * @param whereString
	 *            更新字段参照
	 * @param whereValue
	 *            更新字段参照值 【注意】要与更新字段属性类型一致
	 * 
	 */
	public <T> void update(T data, String markString, String[] whereString,
			String[] whereValue) {

		StringBuffer stringBuffer = new StringBuffer();
		// With no conditions the clause stays an empty string, which SQLiteDatabase.update treats
		// as no WHERE, so every row is updated; unlike insert, delete and getList, this does not
		// create the table first.
		if (whereString != null && whereString.length > 0) {
			stringBuffer.append(" 1 = 1 ");
			for (int i = 0; i < whereString.length; i++) {
				stringBuffer.append(" AND ");
				stringBuffer.append(whereString[i]);
				stringBuffer.append(" = ? ");
			}
		}
		// All fields are written, so null fields overwrite stored values with NULL.
		getDatabase().update(getTableName(data.getClass(), markString),
				getFieldsNameValue(data), stringBuffer.toString(), whereValue);
	}

	/**
	 * 删除表数据
	 * 
	 * @param data
	 * @param markString
	 * @param whereString
	 * @param whereValues
	 */
	public <T> void delete(Class<T> data, String markString,
			String[] whereString, String[] whereValues) {
		createTable(data, markString); // 自动创建表

		StringBuffer stringBuffer = new StringBuffer();
		// Conditions are joined without 1=1; with none, the empty clause makes
		// SQLiteDatabase.delete remove every row.
		if (whereString != null && whereString.length > 0) {
			for (int i = 0; i < whereString.length; i++) {
				if (i != 0) {
					stringBuffer.append(" AND ");
				}
				stringBuffer.append(whereString[i]);
				stringBuffer.append(" = ? ");
			}
		}
		getDatabase().delete(getTableName(data, markString),
				stringBuffer.toString(), whereValues);
	}

	/**
	 * 插入表数据，底层插入方法
	 * 
	 * @param table
	 * @param nullColumnHack
	 * @param values
	 * @return
	 */
	public long insert(String table, String nullColumnHack, ContentValues values) {
		// SQLiteDatabase.insert returns the new row id, or -1 on error.
		return getDatabase().insert(table, nullColumnHack, values);
	}

	/**
	 * 获取一条记录
	 * 
	 * @param tableClass
	 * @param markString
	 * @param whereString
	 * @param whereValue
	 * @param orderString
	 * @return
	 */
	public <T> T getObject(Class<T> tableClass, String markString,
			String[] whereString, String[] whereValue, String[] orderString) {
		// Always asks for descending order, so with orderString {"time"} it returns the row with
		// the largest time; with no order it returns whichever row SQLite yields first.
		List<T> list = getList(tableClass, markString, whereString, whereValue,
				orderString,true);
		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		return null;
	}

	/**
	 * 获取多条记录
	 * @param tableClass
	 * @param markString
	 * @param whereString
	 * @param whereValue
	 * @param orderString
	 * @param descStatus 是否降序 ，true，为降序，否则升序
	 * @return
	 */
	public <T> List<T> getList(Class<T> tableClass, String markString,
			String[] whereString, String[] whereValue, String[] orderString, boolean descStatus) {
		// Creating the table first means a query on an unused mark returns null instead of failing
		// on a missing table.
		createTable(tableClass, markString); // 自动创建表
		List<T> list = null;
		// 获取sql
		String sql = getSelectSql(tableClass, markString, whereString,
				orderString,descStatus);

		Cursor cursor = rawQuery(sql, whereValue);
		// An empty result yields null, not an empty list.
		if (!cursor.moveToFirst()) {
			list = null;
			cursor.close();
		} else {
			list = new ArrayList<T>();
			do {
				List<Field> fields = new ArrayList<Field>();
				// 获取字段
				getParentClassFields(fields, tableClass);
				// 创建对象
				Object obj = null;
				try {
					// 获得无参数的构造器
					Constructor<T> c0 = tableClass.getDeclaredConstructor();
					// 破解构造器的访问控制权限
					c0.setAccessible(true);
					obj = c0.newInstance();
				} catch (Exception e) {
					e.printStackTrace();
				}
				for (int i = 0; i < fields.size(); i++) {
					int nameColumnIndex = cursor.getColumnIndex(fields.get(i)
							.getName());
					// Columns are looked up by field name; a field with no column in the table
					// keeps its default value.
					String name = nameColumnIndex < 0 ? null : cursor.getString(nameColumnIndex);
					// Column values are passed as strings and converted by setter.
					if (obj != null && nameColumnIndex >= 0) {
						// 属性值映射
						setter(obj, fields.get(i), name);
					}
				}
				list.add((T) obj);
			} while (cursor.moveToNext());
			cursor.close();
		}
		return list;
	}

	/**
	 * 设置属性值
	 * 
	 * @param obj
	 *            对象
	 * @param att
	 *            属性
	 * @param value
	 *            属性值
	 */
	private void setter(Object obj, Field att, String value) {
		// Finds a public setter named "set" plus the field name with its first letter upper-cased,
		// taking the field's exact type; for example, field age of type int needs setAge(int).
		try {
			Class classT = att.getType();
			String name = att.getName();
			char oldChar = name.charAt(0);
			char newChar = String.valueOf(oldChar).toUpperCase().charAt(0);
			char[] nameCharArray = name.toCharArray();
			if (nameCharArray.length > 0) {
				nameCharArray[0] = newChar;
			}
			Method m = obj.getClass().getMethod(
					"set" + String.valueOf(nameCharArray), classT);
			// Only String, int, long, boolean and short are converted; a field of any other type
			// is left unset.
			if (classT == String.class) {
				m.invoke(obj, value);
			} else if (classT == int.class) {
				// A NULL column gives a null string, so parseInt, parseLong and parseShort throw;
				// the catch prints it and the field keeps its default.
				m.invoke(obj, Integer.parseInt(value));
			} else if (classT == long.class) {
				m.invoke(obj, Long.parseLong(value));
			} else if (classT == boolean.class) {
				// Any string other than "true" (ignoring case), including null, becomes false.
				m.invoke(obj, Boolean.parseBoolean(value));
			} else if (classT == short.class) {
				m.invoke(obj, Short.parseShort(value));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 底层查询函数
	 * 
	 * @param sql
	 * @param selectionArgs
	 * @return
	 */
	public Cursor rawQuery(String sql, String[] selectionArgs) {
		// The caller must close the returned cursor, as getList does.
		return getDatabase().rawQuery(sql, selectionArgs);
	}

	/**
	 * 获取可操作的数据库
	 * 
	 * @return
	 */
	private SQLiteDatabase getDatabase() {
		return getDbUtils().getDatabase();
	}
}
