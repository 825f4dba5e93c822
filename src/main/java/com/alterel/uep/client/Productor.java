/*
 * Supplier interface whose run method takes no input and returns a value of type T.
 */
package com.alterel.uep.client;

public interface Productor<T> {


    /**
     * productor
     */
    T run();


}
