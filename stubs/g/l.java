// Stand-in for Retrofit's shrunk Platform: hands the work on to Retrofit 2 (Maven Central).
package g;

import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class l {

    public static final l a = new l();

    /** Runs each task on the main looper. */
    public Executor a() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }

    /** Call adapter for b_2 calls whose callbacks are delivered on the executor. */
    public CallAdapter.Factory a(final Executor callbackExecutor) {
        return new CallAdapter.Factory() {
            @Override
            public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
                if (getRawType(returnType) != b_2.class) {
                    return null;
                }
                final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
                return new CallAdapter<Object, b_2<?>>() {
                    @Override
                    public Type responseType() {
                        return responseType;
                    }

                    @Override
                    public b_2<?> adapt(Call<Object> call) {
                        return new b_2<>(call, callbackExecutor);
                    }
                };
            }
        };
    }

    /** Default methods of a service interface are not HTTP calls. */
    public boolean a(Method method) {
        return method.isDefault();
    }
}
