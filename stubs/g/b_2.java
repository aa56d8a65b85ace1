// Stand-in for Retrofit's shrunk Call: a retrofit2.Call whose callbacks run on the callback executor.
package g;

import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class b_2<T> {

    private final Call<T> call;
    private final Executor callbackExecutor;

    public b_2(Call<T> call, Executor callbackExecutor) {
        this.call = call;
        this.callbackExecutor = callbackExecutor;
    }

    /** Enqueues the request. */
    public void a(final d_2<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, final Response<T> response) {
                callbackExecutor.execute(() -> callback.a(b_2.this, new n<>(response)));
            }

            @Override
            public void onFailure(Call<T> c, final Throwable t) {
                callbackExecutor.execute(() -> callback.a(b_2.this, t));
            }
        });
    }
}
