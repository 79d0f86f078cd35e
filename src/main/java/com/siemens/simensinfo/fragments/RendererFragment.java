/*
 * Hosts a min3d scene on a GLSurfaceView inside a fragment and acts as the scene's
 * ISceneController. When the view is created, it makes the two handlers and hands the context to
 * Shared. It then builds a Scene bound to this fragment and a Renderer for that scene, and wires
 * the renderer into the layout's GLSurfaceView. Subclasses fill in initScene, updateScene,
 * onInitScene, onUpdateScene and glSurfaceViewConfig. The GL view's pause and resume follow the
 * fragment's.
 */
package com.siemens.simensinfo.fragments;

import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.siemens.simensinfo.R;

import min3d.Shared;
import min3d.core.Renderer;
import min3d.core.Scene;
import min3d.interfaces.ISceneController;

public class RendererFragment extends Fragment implements ISceneController

{
   public  Scene		mScene;
   protected Handler 	_initSceneHander;
   protected Handler 	_updateSceneHander;
   protected GLSurfaceView glSurfaceView() {return _glSurfaceView;}
   protected GLSurfaceView _glSurfaceView;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_xyz_cube, container, false);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // createRenderer must run first, because findViews hands Shared.renderer() to the surface
      // view, and that is null until it is set here.
      createRenderer();
      findViews();
   }


   private void createRenderer()
   {
        // Both handlers are created on the thread running onViewCreated, the main thread, so
        // anything posted to them runs on the UI thread.
        _initSceneHander = new Handler();
        _updateSceneHander = new Handler();
        Shared.context(getContext());
        mScene = new Scene(this);
        Shared.renderer(new Renderer(mScene));
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // onViewCreated sets them again, so the old context, scene and fragment are not kept.
      Shared.renderer(null);
      Shared.context(null);
   }

   private void findViews() {
      _glSurfaceView = getView().findViewById(R.id.glSurfaceViewID);
      // The hook runs before setRenderer because GLSurfaceView accepts an EGL config chooser only
      // before a renderer is set.
      glSurfaceViewConfig();
      _glSurfaceView.setRenderer(Shared.renderer());
      // Frames are drawn only when requestRender is called, unless renderContinuously(true)
      // switches the mode.
      _glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
   }

   /**
    * Empty hook for subclasses to adjust the surface view before its renderer is attached.
    */
   protected void glSurfaceViewConfig()
   {
   }

   @Override
   public void onResume() {
      super.onResume();
      _glSurfaceView.onResume();
   }

   @Override
   public void onPause() {
      super.onPause();
      _glSurfaceView.onPause();
   }


   private boolean _renderContinuously;
   public void renderContinuously(boolean b)
   {
      _renderContinuously = b;

      if (b)
         _glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
      else
         _glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
   }

   @Override
   public Handler getInitSceneHandler() {
      return _initSceneHander;
   }
   @Override
   public Handler getUpdateSceneHandler() {
      return _updateSceneHander;
   }

   /**
    * Each runnable only forwards to its matching on-hook, so posting it on a handler reaches the
    * subclass's override.
    */
   final Runnable _initSceneRunnable = new Runnable() {
      public void run() {
         onInitScene();
      }
   };
   final Runnable _updateSceneRunnable = new Runnable() {
      public void run() {
         onUpdateScene();
      }
   };

   @Override
   public Runnable getInitSceneRunnable() {
      return _initSceneRunnable;
   }
   @Override
   public Runnable getUpdateSceneRunnable() {
      return _updateSceneRunnable;
   }

   public void onInitScene()
   {
   }

   public void onUpdateScene()
   {
   }

   @Override
   public void updateScene()
   {
   }

   @Override
   public void initScene() {

      }
}
