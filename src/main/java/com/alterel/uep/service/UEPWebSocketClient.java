/*
 * WebSocket client whose callbacks mostly log. The exception is onMessage, which hands each text
 * frame to a new MessageThread so MessageHandler runs off the library's read thread. Close reason,
 * code and side, open events and fragments are logged with the literal string "TAG" as the tag.
 * Errors only print a stack trace, and nothing here reconnects.
 */
package com.alterel.uep.service;

import com.alterel.uep.client.logger.DebugLogCat;
import com.google.gson.Gson;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ServerHandshake;

public class UEPWebSocketClient extends WebSocketClient {
	
	public static String TAG = "UEPWebSocket";

	Gson gson = new Gson();

	public UEPWebSocketClient(URI serverURI) {
		super(serverURI);
	}

	/*
	 * @see
	 * org.java_websocket.client.WebSocketClient#onClose(int,
	 * java.lang.String, boolean)
	 */
	@Override
	public void onClose(int code, String reason, boolean remote) {
		DebugLogCat.LogDbg("TAG", "reason:" + reason + "code:" + code);
		// remote is true when the server started the close, and false when this side did.
		DebugLogCat.LogDbg("TAG", "Connection closed by " + (remote ? "remote peer" : "us"));

	}

	/*
	 * @see
	 * org.java_websocket.client.WebSocketClient#onError(java.lang.Exception)
	 */
	@Override
	public void onError(Exception ex) {
		ex.printStackTrace();
	}

	/*
	 * @see
	 * org.java_websocket.client.WebSocketClient#onMessage(java.lang.String)
	 */
	@Override
	public void onMessage(String message) {
		DebugLogCat.LogDbg("TAG", "received: " + message);
		// Each message gets its own thread, so several messages can be handled at once and not
		// necessarily in arrival order.
		MessageThread thread = new MessageThread(this, message);
		thread.start();
	}

	/*
	 * @see org.java_websocket.client.WebSocketClient#onOpen(org.java_websocket.
	 * handshake.ServerHandshake)
	 */
	@Override
	public void onOpen(ServerHandshake handshake) {
		DebugLogCat.LogDbg("TAG", "opened connection");
	}

	/*
	 * @see
	 * org.java_websocket.client.WebSocketClient#onFragment(org.java_websocket
	 * .framing.Framedata)
	 */
	public void onFragment(Framedata frame) {
		// Decodes the payload buffer's whole backing array with the platform default charset.
		DebugLogCat.LogDbg("TAG", "received fragment: " + new String(frame.getPayloadData().array()));
	}
}
