/*
 * Animates a 3D model's rotation toward target angles in equal per-frame steps, and runs queued
 * targets one after another. startRotation sets up a move, and continueRotation must be called
 * once per frame to advance it, returning false once idle.
 */
package com.siemens.simensinfo.controllers;

import java.util.ArrayList;
import java.util.List;

import min3d.core.Object3dContainer;
import min3d.vos.Number3d;

public class ModelRotationController {
    protected Object3dContainer mObjModelContainer;
    protected float mRotationScale = 1f; // degrees per frame
    protected int mFrameCount = 0;
    /**
     * -1 means no rotation is running; stopRotation sets it back to -1.
     */
    protected int mCurrentFrame = -1;
    protected Number3d mRotation = new Number3d();
    protected Number3d mRotationScale3d = new Number3d();
    protected List<Number3d> mRotationList = new ArrayList<>();

    public ModelRotationController(Object3dContainer objContainer) {
        mObjModelContainer = objContainer;
    }

    /*Rotation speed in degrees per frame*/
    public float getRotationSpeed() {
        return mRotationScale;
    }

    public void setRotationSpeed(float mRotationScale) {
        this.mRotationScale = mRotationScale;
    }

    public void setObject3dContainer(Object3dContainer container) {
        mObjModelContainer = container;
    }

    public boolean continueRotation() {
        if (mCurrentFrame == -1)
            return false;

        // A move continues while frames remain and the model has not reached the target; the last
        // frame snaps exactly to the target, which absorbs the rounding of the step.
        if (mCurrentFrame <= mFrameCount &&
                !mObjModelContainer.rotation().compare(mRotation)) {
            if (mCurrentFrame < mFrameCount) {
                mObjModelContainer.rotation().add(mRotationScale3d);
                mCurrentFrame++;
                return true;
            }
            if (mCurrentFrame == mFrameCount) {
                mObjModelContainer.rotation().setAllFrom(mRotation);
                mCurrentFrame++;
                return true;
            }
            return false;
        } else if (mRotationList.size() > 0) {
            startRotation(mRotationList.get(0));
            mRotationList.remove(0);
            return true;
        } else {
            stopRotation();
            return false;
        }
    }

    public void startRotation(List<Number3d> gcodes) {
        mRotationList.clear();
        mRotationList.addAll(gcodes);
        if (mRotationList.size() > 0) {
            startRotation(mRotationList.get(0));
            mRotationList.remove(0);
        }
    }

    public void startRotation(Number3d finalRotation3d) {
        Number3d current = mObjModelContainer.rotation();

        mCurrentFrame = 0;
        mRotation.setAllFrom(finalRotation3d);

        // Java's % keeps the sign, so a target 450 degrees below the current angle gives a
        // difference of -90, not 270.
        float diffX = (mRotation.x - current.x) % 360;
        float diffY = (mRotation.y - current.y) % 360;
        float diffZ = (mRotation.z - current.z) % 360;

        // Example: from (0,0,0) to (90,45,0) at 1 degree per frame, the largest difference of 90
        // gives 90 frames and steps of 1.0, 0.5 and 0, rounded to two decimals.
        mFrameCount = (int) (Math.max(Math.max(Math.abs(diffX), Math.abs(diffY)), Math.abs(diffZ)) / mRotationScale);
        mRotationScale3d.x = ((float) (Math.round((diffX / mFrameCount) * 100))) / 100;
        mRotationScale3d.y = ((float) (Math.round((diffY / mFrameCount) * 100))) / 100;
        mRotationScale3d.z = ((float) (Math.round((diffZ / mFrameCount) * 100))) / 100;
    }


    public Number3d getRotation() {
        return mRotation;
    }

    public void stopRotation() {
        mCurrentFrame = -1;
    }
}
