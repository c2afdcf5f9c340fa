/*
 * Builds each frame's matrix from a Camera. It interpolates the angle, pushes the camera along z,
 * and rotates about the chosen axis. It then moves the pivot from the view's top-left corner to
 * (centerX, centerY). Callers set corner before the animation starts.
 */
package ui.theory;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view in 3D from fromDegrees to toDegrees round (centerX, centerY): about its vertical
 * axis when corner is 1, about its horizontal axis when 0. With scaleType 2 the view moves back
 * (by depthScale of its half width) as it turns, with 1 it comes forward.
 */
public final class Flip3dAnimation extends Animation {
    private final float fromDegrees;
    private final float toDegrees;
    private final float centerX;
    private final float centerY;
    private final float depthScale;
    private final int scaleType;
    /**
     * Any value other than 1, including the default 0, rotates about the horizontal axis; it is
     * read on every frame.
     */
    public int corner;
    private Camera camera;

    public Flip3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depthScale, int scaleType) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depthScale = depthScale;
        this.scaleType = scaleType;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear between the ends: from 0 to 90 at interpolatedTime 0.25 gives 22.5 degrees.
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        // With depthScale 0.5 and centerX 100, type 2 gives depth 0 at the start and 50 at the
        // end; any other type runs from 50 down to 0.
        float depth = depthScale * centerX * (scaleType == 2 ? interpolatedTime : 1f - interpolatedTime);
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.translate(0f, 0f, depth);
        if (corner == 1) {
            camera.rotateY(degrees);
        } else {
            camera.rotateX(degrees);
        }
        camera.getMatrix(matrix);
        camera.restore();
        // The camera turns about the origin, so the view is shifted to put the pivot there first
        // and shifted back afterwards.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
