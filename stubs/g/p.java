// Stand-in for the shrunk Retrofit object: builds a real retrofit2.Retrofit (Maven Central) from
// the six parts that MainActivity hands it.
package g;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class p {

    public final Retrofit retrofit;
    /** Validate eagerly. */
    public final boolean f;

    public p(OkHttpClient client, HttpUrl baseUrl, List<Converter.Factory> converterFactories,
             List<CallAdapter.Factory> callAdapterFactories, Executor callbackExecutor, boolean validateEagerly) {
        Retrofit.Builder builder = new Retrofit.Builder().client(client).baseUrl(baseUrl)
                .callbackExecutor(callbackExecutor).validateEagerly(validateEagerly);
        for (Converter.Factory factory : converterFactories) {
            builder.addConverterFactory(factory);
        }
        for (CallAdapter.Factory factory : callAdapterFactories) {
            builder.addCallAdapterFactory(factory);
        }
        this.retrofit = builder.build();
        this.f = validateEagerly;
    }

    /** Checks that a call adapter and a response converter exist for one service method. */
    public void a(Method method) {
        CallAdapter<?, ?> adapter = retrofit.callAdapter(method.getGenericReturnType(), method.getAnnotations());
        retrofit.responseBodyConverter(adapter.responseType(), method.getAnnotations());
    }
}
