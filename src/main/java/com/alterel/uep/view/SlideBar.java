/*
 * Draws a column of equal cells, one per LETTERS entry, and maps the touch's y position to a cell
 * index. The chosen field holds the touched cell, or -1 for none, and drives both the highlight
 * and the listener calls. The listener is called only when the cell changes, so sliding across a
 * cell reports it once.
 */
package com.alterel.uep.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical A-Z and # index beside a contact list; touching or sliding over it reports the letter
 * under the finger, and lifting the finger reports it once more with chooseStatus false.
 */
public class SlideBar extends View {

    /**
     * This order decides both where each letter is drawn and which letter a touch maps to: entry i
     * occupies the i-th of 27 equal slices of the height.
     */
    static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SlideBarStyle chooseStyle;
    private int defaultColor = Color.GRAY;
    private int chooseColor = Color.BLUE;
    /**
     * -1 means no letter is pressed; it is set back to -1 on every release or cancel.
     */
    private int chosen = -1;
    private LetterChangeListener listener;

    public SlideBar(Context context) {
        super(context);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChooseStyle(SlideBarStyle style) {
        chooseStyle = style;
        invalidate();
    }

    public void setDefaultColor(int color) {
        defaultColor = color;
        invalidate();
    }

    public void setChooseColor(int color) {
        chooseColor = color;
        invalidate();
    }

    public void setOnTouchLetterChangeListenner(LetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: at a height of 540 each cell is 20 px, and the text size is min(20, width) ×
        // 0.7 = 14 when the bar is at least 20 px wide.
        float cell = (float) getHeight() / LETTERS.length;
        paint.setTextSize(Math.min(cell, getWidth()) * 0.7f);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < LETTERS.length; i++) {
            float y = cell * i + cell / 2;
            // Only CIRCLE draws a disc and then the letter in white on top; with no style set, the
            // chosen letter is drawn in the choose colour instead.
            if (i == chosen && chooseStyle == SlideBarStyle.CIRCLE) {
                paint.setColor(chooseColor);
                canvas.drawCircle(getWidth() / 2f, y, Math.min(cell, getWidth()) / 2f, paint);
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(i == chosen ? chooseColor : defaultColor);
            }
            // Subtracting half of descent plus ascent (ascent is negative) centres the glyph
            // vertically on the cell's middle line y.
            canvas.drawText(LETTERS[i], getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: at a height of 540 a touch at y 105 gives 105 / 540 × 27 = 5.25, which
        // truncates to 5, or "F".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Clamping keeps a finger dragged above or below the bar on "A" or "#" instead of indexing
        // outside the array.
        index = Math.max(0, Math.min(index, LETTERS.length - 1));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != chosen) {
                    chosen = index;
                    invalidate();
                    if (listener != null) {
                        listener.onLetterChanged(true, LETTERS[index]);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The chosen >= 0 check skips the release report when no letter was picked.
                if (chosen >= 0 && listener != null) {
                    listener.onLetterChanged(false, LETTERS[chosen]);
                }
                chosen = -1;
                invalidate();
                break;
        }
        // Returning true for every action keeps the later MOVE and UP events of a gesture coming
        // to this view.
        return true;
    }
}
