/*
 * Runnable that opens the service's websocket by calling connectWebSocket.
 */
package com.alterel.uep.service;

class ServiceRunnable implements Runnable {
	
	final UEPService service;

	ServiceRunnable(UEPService service){
		this.service = service;
	}
	
	public void run(){
		service.connectWebSocket();
	}
}
