package com.alterel.uep.cache;

/**
 * How a file is previewed; FileHelper.getFileType gives null for any other kind.
 */
public enum FileType {
    /**
     * A new kind is returned only once FileHelper.getFileType has a case for it.
     */
    IMAGE, VIDEO, AUDIO, TXT, WORD, PPT, XLS, PDF
}
