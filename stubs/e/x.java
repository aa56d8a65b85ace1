// Stand-in for OkHttp's shrunk OkHttpClient: the real okhttp3.OkHttpClient (Maven Central).
package e;

import okhttp3.OkHttpClient;

public class x extends OkHttpClient {
}
