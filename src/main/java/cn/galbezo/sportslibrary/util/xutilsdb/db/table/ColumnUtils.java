package cn.galbezo.sportslibrary.util.xutilsdb.db.table;

import cn.galbezo.sportslibrary.util.xutilsdb.db.annotation.Transient;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ColumnUtils {

	private ColumnUtils() {
	}

	/**
	 * True for a field that gets no column: marked @Transient, declared transient or static, or
	 * made by the compiler (such as an inner class's reference to its outer object).
	 */
	public static boolean isTransient(Field field) {
		int modifiers = field.getModifiers();
		return field.getAnnotation(Transient.class) != null || Modifier.isTransient(modifiers)
				|| Modifier.isStatic(modifiers) || field.isSynthetic();
	}
}
