// Stand-in for Retrofit's shrunk Platform: hands the work on to Retrofit 2 (Maven Central).
package g;

import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class l {

    public static final l a = new l();

    /** Runs each task on the main looper. */
    public Executor a() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }

    /**
     * Retrofit 2 adds its own default call adapter after these, and it runs each callback on the
     * callback executor, so this factory adapts nothing itself.
     */
    public CallAdapter.Factory a(final Executor callbackExecutor) {
        return new CallAdapter.Factory() {
            @Override
            public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
                return null;
            }
        };
    }

    /** Default methods of a service interface are not HTTP calls. */
    public boolean a(Method method) {
        return method.isDefault();
    }
}
