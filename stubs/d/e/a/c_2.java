// Stand-in for the shrunk Glide (not served here with its libraries): fetches an image with OkHttp
// off the main thread, decodes it with BitmapFactory and sets it on the view on the main thread.
// A failed load leaves the view as it was.
package d.e.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class c_2 {

    private static final OkHttpClient client = new OkHttpClient();
    private String url;

    public static c_2 c(Context context) {
        return new c_2();
    }

    public c_2 a(Activity activity) {
        return this;
    }

    public c_2 a(String url) {
        this.url = url;
        return this;
    }

    /** Loads the image into the view. */
    public void a(final ImageView view) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                final Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                if (response.isSuccessful() && bitmap != null) {
                    mainHandler.post(() -> view.setImageBitmap(bitmap));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }
}
