// Stand-in for OkHttp's shrunk HttpUrl: hands on to okhttp3.HttpUrl (Maven Central).
package e;

import java.util.List;

import okhttp3.HttpUrl;

public final class t {

    public final HttpUrl url;
    /** Path segments. */
    public final List<String> f;

    private t(HttpUrl url) {
        this.url = url;
        this.f = url.pathSegments();
    }

    /** Parses the URL, or gives null when it is not a valid http or https URL. */
    public static t d(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        return parsed == null ? null : new t(parsed);
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
