package com.siemens.simensinfo.surfaceview;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Chooses an RGB565 EGL config with a 16-bit depth buffer and 2x multisampling, and falls back to
 * the same config without multisampling when the device offers none.
 */
public class MultisampleConfigChooser implements GLSurfaceView.EGLConfigChooser {
    private static final int[] MULTISAMPLE_ATTRIBS = {
            EGL10.EGL_RED_SIZE, 5,
            EGL10.EGL_GREEN_SIZE, 6,
            EGL10.EGL_BLUE_SIZE, 5,
            EGL10.EGL_DEPTH_SIZE, 16,
            EGL10.EGL_SAMPLE_BUFFERS, 1,
            EGL10.EGL_SAMPLES, 2,
            EGL10.EGL_NONE
    };
    private static final int[] PLAIN_ATTRIBS = {
            EGL10.EGL_RED_SIZE, 5,
            EGL10.EGL_GREEN_SIZE, 6,
            EGL10.EGL_BLUE_SIZE, 5,
            EGL10.EGL_DEPTH_SIZE, 16,
            EGL10.EGL_NONE
    };

    @Override
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        EGLConfig config = choose(egl, display, MULTISAMPLE_ATTRIBS);
        if (config == null) {
            config = choose(egl, display, PLAIN_ATTRIBS);
        }
        if (config == null) {
            throw new IllegalArgumentException("No RGB565 EGL config with a 16-bit depth buffer");
        }
        return config;
    }

    /**
     * Returns the first config EGL offers for the attributes, or null when it offers none.
     */
    private static EGLConfig choose(EGL10 egl, EGLDisplay display, int[] attribs) {
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        return egl.eglChooseConfig(display, attribs, configs, 1, count) && count[0] > 0 ? configs[0] : null;
    }
}
