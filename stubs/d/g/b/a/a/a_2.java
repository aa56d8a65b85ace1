// Stand-in for AdMob's shrunk AdListener (ad service, not rebuilt).
package d.g.b.a.a;

public abstract class a_2 {

    public void H() {
    }

    /** Closed. */
    public void a() {
    }

    /** Failed to load, with an error code. */
    public void a(int errorCode) {
    }

    public void c() {
    }

    /** Loaded. */
    public void d() {
    }

    /** Opened. */
    public void e() {
    }
}
