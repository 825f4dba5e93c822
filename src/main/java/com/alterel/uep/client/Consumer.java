/*
 * Callback interface that takes one value of type T and returns nothing.
 */
package com.alterel.uep.client;

public interface Consumer<T> {


    /**
     * Consumer
     */
    void run(T data);


}
