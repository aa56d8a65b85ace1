/*
 * Decides the first screen to show. It checks for a network and pings on a worker thread, then on
 * the main thread builds a REST client for ApiInterface and requests getCrossApi. A response with
 * a body sets the static adsEnabled that Introduction and SplashScreen later read. It then opens
 * CrossApiResponseActivity when both the package name and image are non-empty, and SplashScreen
 * otherwise. Being offline, a failed ping, a failed request or a response without a body all lead
 * to SplashScreen without touching adsEnabled. Each route starts the next screen and then finishes
 * this one.
 */
package com.galranix.maps.mid.mcpe.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import c.b.k.l;

import com.galranix.maps.mid.mcpe.R;
import com.galranix.maps.mid.mcpe.model.CrossApiModel;
import com.galranix.maps.mid.mcpe.rest.ApiInterface;

import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import g.o;
import g.p;
import g.r;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.converter.gson.GsonConverterFactory;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class MainActivity extends l {

    /**
     * Shared across the whole process and false by default; in this class only onResponse writes
     * it.
     */
    public static boolean adsEnabled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // disable actionbar
        l().d();
        // An offline device skips both the ping and the REST call and goes straight to
        // SplashScreen.
        if (isNetworkConnected(this)) {
            // The ping waits on the network, so it runs off the main thread; its answer is
            // handled back on the main thread.
            new Thread(() -> {
                boolean online = pingGoogle();
                runOnUiThread(() -> {
                    // A screen left while the ping ran does nothing with its answer.
                    if (isDestroyed())
                        return;
                    if (online) {
                        // build the REST client for ApiInterface
                        g.l platform = g.l.a;
                        List converterFactories = new ArrayList<>();
                        ArrayList callAdapterFactories = new ArrayList<>();
                        converterFactories.add(new g.a_2());
                        r.a("http://api.example/", "baseUrl == null");
                        // HttpUrl.parse gives null for a string it cannot read as an http or https
                        // URL, and that null is turned into an IllegalArgumentException.
                        HttpUrl baseUrl = HttpUrl.parse("http://api.example/");
                        if (baseUrl == null) {
                            throw new IllegalArgumentException("Illegal URL: " + "http://api.example/");
                        }
                        r.a(baseUrl, "baseUrl == null");
                        List<String> pathSegments = baseUrl.pathSegments();
                        // A base URL must end in a slash, which leaves an empty last path segment;
                        // for example, host/api/ has the segments api and an empty string and
                        // passes, while host/api has only api and throws.
                        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
                        }
                        Gson gson = new Gson();
                        GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);
                        r.a(gsonConverterFactory, "factory == null");
                        converterFactories.add(gsonConverterFactory);
                        if (baseUrl == null) {
                            throw new IllegalStateException("Base URL required.");
                        }
                        OkHttpClient httpClient = new OkHttpClient();
                        Executor callbackExecutor = platform.a();
                        List adapterFactories = new ArrayList<>(callAdapterFactories);
                        // callAdapterFactories is never filled, so the adapter list holds only the
                        // factory made from callbackExecutor.
                        adapterFactories.add(platform.a(callbackExecutor));
                        // The converter list keeps insertion order: the g.a_2 entry comes first,
                        // then the Gson factory.
                        ArrayList converters = new ArrayList<>(converterFactories);
                        p retrofit = new p(httpClient, baseUrl, converters, adapterFactories, callbackExecutor, false);
                        r.a(ApiInterface.class);
                        if (retrofit.f) {
                            g.l currentPlatform = g.l.a;
                            for (Method method : ApiInterface.class.getDeclaredMethods()) {
                                if (!currentPlatform.a(method)) {
                                    retrofit.a(method);
                                }
                            }
                        }
                        // The dynamic proxy routes every ApiInterface call to the handler built
                        // from retrofit, so getCrossApi returns a Call with no hand-written
                        // implementation.
                        ApiInterface service = (ApiInterface) Proxy.newProxyInstance(ApiInterface.class.getClassLoader(),
                                new Class[]{ApiInterface.class}, new o(retrofit, ApiInterface.class));
                        Call<CrossApiModel> call = service.getCrossApi();
                        // enqueue sends the request asynchronously, and its result arrives in
                        // exactly one of the two callbacks below.
                        call.enqueue(new Callback<CrossApiModel>() {
                            @Override
                            public void onResponse(Call<CrossApiModel> call, Response<CrossApiModel> response) {
                                // A status other than success has no body: go on as after a failed request.
                                if (response.body() == null) {
                                    onFailure(call, new IllegalStateException("no body"));
                                    return;
                                }
                                String packageName = response.body().getPackageName();
                                String packageImage = response.body().getPackageImage();
                                // adsEnabled is set before either route is taken, so the next
                                // screen already sees the server's value, even when that screen is
                                // SplashScreen.
                                adsEnabled = response.body().isAdsEnabled();
                                // Both strings must be non-empty for the cross-promotion screen;
                                // for example, a name of x with an empty image goes to
                                // SplashScreen instead.
                                if (!packageName.equals("") && !packageImage.equals("")) {

                                    Intent intent = new Intent(MainActivity.this, CrossApiResponseActivity.class);
                                    // The extra keys are spelled packgeName and packgeImage, and
                                    // the receiving activity must read exactly these keys.
                                    intent.putExtra("packgeName", packageName);
                                    intent.putExtra("packgeImage", packageImage);
                                    startActivity(intent);
                                    // Finishing right after the start removes this activity from
                                    // the back stack, so pressing back does not return here.
                                    finish();
                                } else {
                                    startActivity(new Intent(MainActivity.this, SplashScreen.class));
                                    finish();
                                }
                            }

                            @Override
                            public void onFailure(Call<CrossApiModel> call, Throwable t) {
                                startActivity(new Intent(MainActivity.this, SplashScreen.class));
                                finish();
                            }
                        });
                    }
                    else {
                        // Inside the lambda, this refers to the activity itself, so the Intent can
                        // use it directly.
                        startActivity(new Intent(this, SplashScreen.class));
                        finish();
                    }
                });
            }).start();
        }
        else{
            startActivity(new Intent(this, SplashScreen.class));
            finish();
        }
    }

    /**
     * Returns true only when the active network is connected or connecting and, in addition, a
     * Wi-Fi or mobile network is in that state.
     */
    public boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnectedOrConnecting()) {
            return false;
        } else {
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            return mobileInfo != null && mobileInfo.isConnectedOrConnecting()
                    || wifiInfo != null && wifiInfo.isConnectedOrConnecting();
        }
    }

    /**
     * Blocks until a single ping exits and returns true only for exit code 0; any exception gives
     * false. It is called here only from the worker thread.
     */
    public Boolean pingGoogle() {
        try {
            Process ipProcess = Runtime.getRuntime().exec("ping -c 1 www.google.com");
            int exitValue = ipProcess.waitFor();
            // destroy also closes the process's streams
            ipProcess.destroy();
            return (exitValue == 0);

        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }
}
