// Stand-in for the shrunk Gson: holds a real com.google.gson.Gson (Maven Central).
package d.g.c;

import com.google.gson.Gson;

public final class e_2 {

    public final Gson gson = new Gson();
}
