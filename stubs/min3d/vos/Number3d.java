// Stand-in for the min3d renderer, written for this project; it draws nothing.
package min3d.vos;

public class Number3d {
    public float x;
    public float y;
    public float z;

    public Number3d() {
    }

    public Number3d(float x, float y, float z) {
        setAll(x, y, z);
    }

    public void setAll(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setAllFrom(Number3d other) {
        setAll(other.x, other.y, other.z);
    }

    public void add(Number3d other) {
        x += other.x;
        y += other.y;
        z += other.z;
    }

    public boolean compare(Number3d other) {
        return x == other.x && y == other.y && z == other.z;
    }
}
