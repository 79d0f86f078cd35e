// Stand-in for the min3d renderer, written for this project; it draws nothing.
package min3d.core;

import min3d.vos.Number3d;

public class Object3d {
    private final Number3d position = new Number3d();
    private final Number3d rotation = new Number3d();
    private final Number3d scale = new Number3d(1, 1, 1);
    private boolean colorMaterialEnabled;

    public void colorMaterialEnabled(boolean enabled) {
        colorMaterialEnabled = enabled;
    }

    public Number3d position() {
        return position;
    }

    public Number3d rotation() {
        return rotation;
    }

    public Number3d scale() {
        return scale;
    }
}
