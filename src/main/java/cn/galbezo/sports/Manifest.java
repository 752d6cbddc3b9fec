/*
 * Holds the app's JPush message permission name as a constant, so code can refer to it without
 * retyping the string.
 */
package cn.galbezo.sports;

public final class Manifest { 

///////////////////////////////////////////////////////////////////////////
// Inner classes
///////////////////////////////////////////////////////////////////////////

	public static final class permission {
		public static final String JPUSH_MESSAGE = "cn.galbezo.sports.permission.JPUSH_MESSAGE";
	} 
}
