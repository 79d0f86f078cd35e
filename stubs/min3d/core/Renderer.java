// Stand-in for the min3d renderer, written for this project; it draws nothing.
package min3d.core;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import min3d.interfaces.ISceneController;

public class Renderer implements GLSurfaceView.Renderer {
    private final Scene scene;

    public Renderer(Scene scene) {
        this.scene = scene;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        ISceneController c = scene.sceneController();
        c.initScene();
        c.getInitSceneHandler().post(c.getInitSceneRunnable());
    }

    /**
     * The body is empty here, whereas min3d's renderer sets the viewport and projection for the
     * new size.
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        ISceneController c = scene.sceneController();
        c.updateScene();
        c.getUpdateSceneHandler().post(c.getUpdateSceneRunnable());
    }
}
