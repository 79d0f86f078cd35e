// Stand-in for the min3d renderer, written for this project; it draws nothing.
package min3d.interfaces;

import android.os.Handler;

public interface ISceneController {
    void initScene();

    void updateScene();

    Handler getInitSceneHandler();

    Handler getUpdateSceneHandler();

    Runnable getInitSceneRunnable();

    Runnable getUpdateSceneRunnable();
}
