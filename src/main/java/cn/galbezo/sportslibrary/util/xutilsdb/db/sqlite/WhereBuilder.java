package cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a WHERE clause from "column op value" conditions. Values travel as bind arguments, never
 * inside the SQL text; a null value with "=" or "IS" means IS NULL, with "!=" or "<>" IS NOT NULL.
 */
public class WhereBuilder {

	private final StringBuilder sql = new StringBuilder();
	private final List<String> bindArgs = new ArrayList<String>();

	private WhereBuilder() {
	}

	public static WhereBuilder b(String columnName, String op, Object value) {
		WhereBuilder builder = new WhereBuilder();
		builder.append(null, columnName, op, value);
		return builder;
	}

	public WhereBuilder and(String columnName, String op, Object value) {
		append("AND", columnName, op, value);
		return this;
	}

	public WhereBuilder or(String columnName, String op, Object value) {
		append("OR", columnName, op, value);
		return this;
	}

	/**
	 * Joins a whole builder as one bracketed group, e.g. "a = ? AND (b = ? OR c = ?)".
	 */
	WhereBuilder append(String joiner, WhereBuilder group) {
		if (sql.length() > 0) {
			sql.append(' ').append(joiner).append(' ');
		}
		sql.append('(').append(group.sql).append(')');
		bindArgs.addAll(group.bindArgs);
		return this;
	}

	private void append(String joiner, String columnName, String op, Object value) {
		if (joiner != null && sql.length() > 0) {
			sql.append(' ').append(joiner).append(' ');
		}
		sql.append('"').append(columnName.trim()).append("\" ");
		String operator = op.trim().toUpperCase();
		if (value == null) {
			if ("=".equals(operator) || "==".equals(operator) || "IS".equals(operator)) {
				sql.append("IS NULL");
			} else if ("!=".equals(operator) || "<>".equals(operator) || "IS NOT".equals(operator)) {
				sql.append("IS NOT NULL");
			} else {
				sql.append(operator).append(" NULL");
			}
		} else {
			sql.append(operator).append(" ?");
			bindArgs.add(toBindArg(value));
		}
	}

	/**
	 * Booleans are stored as 1 and 0, so they are bound the same way.
	 */
	static String toBindArg(Object value) {
		if (value instanceof Boolean) {
			return (Boolean) value ? "1" : "0";
		}
		return String.valueOf(value);
	}

	public String[] getBindArgs() {
		return bindArgs.toArray(new String[bindArgs.size()]);
	}

	@Override
	public String toString() {
		return sql.toString();
	}
}
