// Stand-in for the min3d renderer, written for this project; it draws nothing.
package min3d.vos;

public class Light {
    public Number3dManaged position = new Number3dManaged(0, 0, 1, this);
}
