package com.alterel.uep.view;

/**
 * Told by SlideBar which letter is touched; chooseStatus is false once the finger is lifted.
 */
public interface LetterChangeListener {

    /**
     * letter is always one of SlideBar.LETTERS: A to Z or #.
     */
    void onLetterChanged(boolean chooseStatus, String letter);
}
