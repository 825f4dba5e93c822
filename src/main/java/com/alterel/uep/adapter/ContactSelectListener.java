/*
 * Declares no methods; ContactAdapter stores an instance through setContactSelectListener.
 */
package com.alterel.uep.adapter;

public interface ContactSelectListener {
}
