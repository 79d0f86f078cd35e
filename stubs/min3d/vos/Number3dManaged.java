// Stand-in for the min3d renderer, written for this project; it draws nothing.
package min3d.vos;

/** The owner is accepted for the callers' sake and not used. */
public class Number3dManaged extends Number3d {
    public Number3dManaged(float x, float y, float z, Object owner) {
        super(x, y, z);
    }
}
