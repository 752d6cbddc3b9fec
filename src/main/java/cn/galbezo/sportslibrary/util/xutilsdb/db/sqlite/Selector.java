/*
 * Builds a SELECT over one entity's table step by step: where, and and or feed one WhereBuilder,
 * orderBy appends sort columns, and limit caps the rows. toSql joins these for a table name the
 * caller supplies, and getBindArgs gives the values for its ? placeholders in the same order.
 * Calling and or or before any where just starts the condition.
 */
package cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite;

/**
 * A query on one entity's table: where conditions, order and limit.
 * Calling where again replaces the earlier conditions.
 */
public class Selector {

	private final Class<?> entityType;
	private WhereBuilder whereBuilder;
	private final StringBuilder orderBy = new StringBuilder();
	/**
	 * -1 means no limit; toSql adds LIMIT only for 0 or more, so limit(0) returns no rows.
	 */
	private int limit = -1;

	private Selector(Class<?> entityType) {
		this.entityType = entityType;
	}

	public static Selector from(Class<?> entityType) {
		return new Selector(entityType);
	}

	public Class<?> getEntityType() {
		return entityType;
	}

	public Selector where(WhereBuilder whereBuilder) {
		this.whereBuilder = whereBuilder;
		return this;
	}

	public Selector where(String columnName, String op, Object value) {
		this.whereBuilder = WhereBuilder.b(columnName, op, value);
		return this;
	}

	public Selector and(String columnName, String op, Object value) {
		if (whereBuilder == null) {
			return where(columnName, op, value);
		}
		whereBuilder.and(columnName, op, value);
		return this;
	}

	public Selector and(WhereBuilder where) {
		if (whereBuilder == null) {
			// With no condition yet, the given builder itself is stored, so later and/or calls on
			// this selector add to that same object.
			return where(where);
		}
		// The other builder joins as one bracketed group, so its own AND/OR keep their grouping;
		// its bind args follow the earlier ones.
		whereBuilder.append("AND", where);
		return this;
	}

	public Selector or(String columnName, String op, Object value) {
		if (whereBuilder == null) {
			return where(columnName, op, value);
		}
		whereBuilder.or(columnName, op, value);
		return this;
	}

	public Selector or(WhereBuilder where) {
		if (whereBuilder == null) {
			return where(where);
		}
		whereBuilder.append("OR", where);
		return this;
	}

	public Selector orderBy(String columnName) {
		return orderBy(columnName, false);
	}

	public Selector orderBy(String columnName, boolean desc) {
		if (orderBy.length() > 0) {
			orderBy.append(", ");
		}
		// Names are quoted and keep their call order: orderBy("time", true) then orderBy("id")
		// gives "time" DESC, "id" ASC.
		orderBy.append('"').append(columnName.trim()).append('"').append(desc ? " DESC" : " ASC");
		return this;
	}

	public Selector limit(int limit) {
		this.limit = limit;
		return this;
	}

	/**
	 * The SELECT statement for the given table; its values come from getBindArgs.
	 */
	public String toSql(String tableName) {
		StringBuilder sql = new StringBuilder("SELECT * FROM \"").append(tableName).append('"');
		if (whereBuilder != null) {
			sql.append(" WHERE ").append(whereBuilder.toString());
		}
		if (orderBy.length() > 0) {
			sql.append(" ORDER BY ").append(orderBy);
		}
		if (limit >= 0) {
			sql.append(" LIMIT ").append(limit);
		}
		return sql.toString();
	}

	public String[] getBindArgs() {
		return whereBuilder == null ? new String[0] : whereBuilder.getBindArgs();
	}
}
