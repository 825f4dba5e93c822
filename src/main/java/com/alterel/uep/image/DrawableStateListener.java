/*
 * Listener told whether an image view now holds a drawable after each change.
 */
package com.alterel.uep.image;

public interface DrawableStateListener {
	void onDrawableChanged(boolean has);
}
