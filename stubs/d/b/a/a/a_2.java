// Stand-in for the shrunk string helper that MainActivity calls.
package d.b.a.a;

public final class a_2 {

    public static String a(String first, String second) {
        return first + second;
    }
}
