// Stand-in for Retrofit's shrunk Callback.
package g;

public interface d_2<T> {

    void a(b_2<T> call, n<T> response);

    void a(b_2<T> call, Throwable t);
}
