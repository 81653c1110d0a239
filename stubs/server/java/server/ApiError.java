// Stand-in server: a refused request, answered as {"status":{"code":code,"msg":msg}}.
package server;

public final class ApiError extends RuntimeException {
    public static final String BAD_TOKEN = "-2";
    public final String code;

    public ApiError(String code, String msg) {
        super(msg);
        this.code = code;
    }

    public ApiError(String msg) {
        this("1", msg);
    }
}
