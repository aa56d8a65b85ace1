// Stand-in for Retrofit's shrunk Response: field b is the body.
package g;

import retrofit2.Response;

public final class n<T> {

    public final T b;

    public n(Response<T> response) {
        this.b = response.body();
    }
}
