/*
 * Checked exception for failed DbUtils calls, carrying either a message or the underlying cause.
 */
package cn.galbezo.sportslibrary.util.xutilsdb;

/**
 * Thrown when a DbUtils operation fails.
 */
public class DbException extends Exception {

	private static final long serialVersionUID = 1L;

	public DbException(String detailMessage) {
		super(detailMessage);
	}

	public DbException(Throwable throwable) {
		super(throwable);
	}
}
