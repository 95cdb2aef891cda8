/*
 * Wraps the end of a Retrofit call in one of two subclasses: Success keeps the Response that
 * arrived, and Error keeps the Throwable raised when none did.
 */
package app.network;

import retrofit2.Call;
import retrofit2.Response;

/** The outcome of a call: a reply, or an error with no reply. */
public abstract class ApiResult<T> {
    public final Call<T> call;

    /**
     * The constructor is package-private, so subclasses come only from this package, such as the
     * two below.
     */
    ApiResult(Call<T> call) {
        this.call = call;
    }

    public static final class Success<T> extends ApiResult<T> {
        public final Response<T> response;

        public Success(Call<T> call, Response<T> response) {
            super(call);
            this.response = response;
        }
    }

    public static final class Error<T> extends ApiResult<T> {
        public final Throwable error;

        public Error(Call<T> call, Throwable error) {
            super(call);
            this.error = error;
        }
    }
}
