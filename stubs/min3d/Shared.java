// Stand-in for the min3d renderer, written for this project; it draws nothing.
package min3d;

import android.content.Context;

import min3d.core.Renderer;

public final class Shared {
    private static Context context;
    private static Renderer renderer;

    private Shared() {
    }

    public static void context(Context c) {
        context = c;
    }

    public static void renderer(Renderer r) {
        renderer = r;
    }

    public static Renderer renderer() {
        return renderer;
    }
}
