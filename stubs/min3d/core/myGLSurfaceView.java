// Stand-in for the min3d renderer, written for this project; it draws nothing.
package min3d.core;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class myGLSurfaceView extends GLSurfaceView {
    public myGLSurfaceView(Context context) {
        super(context);
    }

    public myGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
