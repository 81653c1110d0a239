// Stand-in for xUtils' DbException: a failed DbUtils operation (the SQLite error is the cause).
package com.lidroid.xutils.exception;

public class DbException extends Exception {
    public DbException(Throwable cause) {
        super(cause);
    }
}
