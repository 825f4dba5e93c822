/*
 * Pairs a loaded drawable, which may be null, with the key it was loaded for, so the UI thread can
 * check that the view still wants that key before applying it.
 */
package com.alterel.uep.image;

import android.graphics.drawable.Drawable;

class DrawableResult{
	public DrawableResult(Drawable drawable, String key) {
		this.drawable = drawable;
		this.key = key;
	}
	Drawable drawable;
	String key;
}
