/*
 * Singleton Observable that marks itself changed and passes the given string array to its
 * observers; a null array notifies no one, and true is always returned.
 */
package com.alterel.uep.service;

import java.util.Observable;

public class UpdateNotifier extends Observable {
	public static UpdateNotifier instance;
	public static UpdateNotifier getInstance() {
		if(instance == null){
			instance = new UpdateNotifier();
		}
		return instance;
	}
	
	public boolean postUpdate(String... args) {
        if (args != null) {
            setChanged();
            notifyObservers(args);
        }
        return true;
    }
}
