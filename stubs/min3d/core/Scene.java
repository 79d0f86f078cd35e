// Stand-in for the min3d renderer, written for this project; it draws nothing.
package min3d.core;

import java.util.ArrayList;
import java.util.List;

import min3d.interfaces.ISceneController;
import min3d.vos.Color4Managed;
import min3d.vos.Light;
import min3d.vos.Number3d;

public class Scene {
    private final ISceneController controller;
    private final List<Light> lights = new ArrayList<>();
    private final Camera camera = new Camera();
    private final List<Object3dContainer> children = new ArrayList<>();
    /**
     * The colour is stored but never read here; min3d clears each frame to the scene's background
     * colour.
     */
    private Color4Managed backgroundColor;

    public Scene(ISceneController controller) {
        this.controller = controller;
    }

    public ISceneController sceneController() {
        return controller;
    }

    public List<Light> lights() {
        return lights;
    }

    public Camera camera() {
        return camera;
    }

    public void setBackgroundColor(Color4Managed color) {
        backgroundColor = color;
    }

    public void addChild(Object3dContainer child) {
        children.add(child);
    }

    public int numChildren() {
        return children.size();
    }

    public Object3dContainer getChildAt(int index) {
        return children.get(index);
    }

    public static class Camera {
        public Number3d upAxis = new Number3d(0, 1, 0);
        public Number3d position = new Number3d(0, 0, 5);
        public Number3d target = new Number3d();
    }
}
