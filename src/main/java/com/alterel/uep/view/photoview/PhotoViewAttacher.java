/*
 * Keeps three matrices: baseMatrix fits the drawable to the view, zoomMatrix holds the user's zoom
 * and pan in view pixels, and drawMatrix is their product applied to the image. Gestures from both
 * detectors change only zoomMatrix and scale and then call apply(). updateDisplay() rebuilds the
 * fit and discards the zoom. The scale field mirrors the total zoom factor so zoom() can clamp it.
 */
package com.alterel.uep.view.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Makes an ImageView zoomable: the picture is fitted and centred, pinched between 1x and 4x,
 * dragged while zoomed and toggled to 2x by a double tap; a single tap still clicks the view.
 */
public class PhotoViewAttacher extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener, View.OnLayoutChangeListener, ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Upper bound for scale; the lower bound is 1, the fitted size.
     */
    private static final float MAX_SCALE = 4f;

    private final ImageView imageView;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * Product of every factor applied since the last reset, kept between 1 and MAX_SCALE by
     * zoom().
     */
    private float scale = 1f;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        gestureDetector = new GestureDetector(imageView.getContext(), this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), this);
        // The MATRIX scale type is required for setImageMatrix to affect drawing.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        // This usually runs before layout, when the width is 0, so the first real fit comes from
        // onLayoutChange.
        updateDisplay();
    }

    /**
     * Fits the current drawable into the view and drops any zoom; called when the drawable or the
     * view size changes.
     */
    public void updateDisplay() {
        Drawable drawable = imageView.getDrawable();
        baseMatrix.reset();
        zoomMatrix.reset();
        scale = 1f;
        // Without a sized drawable, or before layout, baseMatrix stays the identity and the image
        // draws at its own size from the top-left.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && imageView.getWidth() > 0 && imageView.getHeight() > 0) {
            // CENTER keeps the aspect ratio: a 2000×1000 image in a 1000×1000 view is scaled by
            // 0.5 to 1000×500 and shifted 250 px down.
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, imageView.getWidth(), imageView.getHeight()), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    private void apply() {
        drawMatrix.set(baseMatrix);
        // postConcat applies the zoom after the fit, so zoom pivots and pans are measured in view
        // pixels.
        drawMatrix.postConcat(zoomMatrix);
        imageView.setImageMatrix(drawMatrix);
    }

    private void zoom(float factor, float x, float y) {
        // Clamps the factor so the new scale stays between 1 and 4; at scale 3, a requested factor
        // of 2 becomes 4/3.
        factor = Math.max(1f / scale, Math.min(factor, MAX_SCALE / scale));
        scale *= factor;
        zoomMatrix.postScale(factor, factor, x, y);
        // Resetting at 1 also drops any pan, so the image returns exactly to its fitted position.
        if (scale <= 1f) {
            zoomMatrix.reset();
        }
        apply();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // While zoomed, a pager around the view must not take the drag away.
        if (scale > 1f && view.getParent() != null) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Both detectors see every event, the scale detector first.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a size change refits; a move without a resize keeps the current zoom.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            updateDisplay();
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // GestureDetector reports later taps and scrolls only when onDown returns true.
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // A confirmed single tap arrives only once no double tap followed; performClick runs the
        // view's own click listener.
        return imageView.performClick();
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // When zoomed, 1/scale brings scale back to exactly 1, which resets the zoom; otherwise it
        // zooms to 2x around the tap point. Example: at scale 3 the factor is 1/3.
        zoom(scale > 1f ? 1f / scale : 2f, e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (scale > 1f) {
            // The distances are the previous minus the current position, so negating them moves
            // the image with the finger.
            zoomMatrix.postTranslate(-distanceX, -distanceY);
            apply();
        }
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // The detector's factor is relative to the previous scale event, so successive events
        // multiply into scale.
        zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on reporting this pinch.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
