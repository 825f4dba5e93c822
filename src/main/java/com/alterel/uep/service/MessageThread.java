/*
 * Runs MessageHandler on its own thread after a 10 ms sleep, passing -1; an interrupt during the
 * sleep skips the message.
 */
package com.alterel.uep.service;

class MessageThread extends Thread {
	
	final UEPWebSocketClient client;
	final String message;

	MessageThread(UEPWebSocketClient client, String message){
		this.client = client;
		this.message = message;
	}
	
	@Override
	public void run() {
		try {
			this.sleep(10);
			MessageHandler.handleMessage(message, -1);
		} catch (InterruptedException e) {
		}
		super.run();
	}
};
