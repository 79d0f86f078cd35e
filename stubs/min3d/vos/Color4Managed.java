// Stand-in for the min3d renderer, written for this project; it draws nothing.
package min3d.vos;

/** The owner is accepted for the callers' sake and not used. */
public class Color4Managed {
    public final int r;
    public final int g;
    public final int b;
    public final int a;

    public Color4Managed(int r, int g, int b, int a, Object owner) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }
}
