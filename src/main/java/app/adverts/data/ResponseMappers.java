package app.adverts.data;

import functional.UnaryFunction;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Turns the answer to a bookmark request into the bookmark's new state: true once created, false
 * once removed. An answer other than 2xx is an HttpException.
 */
public final class ResponseMappers implements UnaryFunction {
    public static final ResponseMappers BOOKMARK_CREATED = new ResponseMappers(0);
    public static final ResponseMappers BOOKMARK_REMOVED = new ResponseMappers(1);

    public final int kind;

    public ResponseMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object o) {
        Response response = (Response) o;
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        return kind == 0;
    }
}
