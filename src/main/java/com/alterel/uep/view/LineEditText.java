package com.alterel.uep.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The multi-line text field of the consult, refusal and file forms; screens use only EditText's
 * own members.
 */
public class LineEditText extends EditText {

    /**
     * Adds nothing to EditText; both constructors only pass through.
     */
    public LineEditText(Context context) {
        super(context);
    }

    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
