// Stand-in for autobahn's WebSocket: holds the callback interface of WebSocketConnection.
package de.tavendo.autobahn;

public interface WebSocket {
    /** Called on the main thread. onRawTextMessage is declared for implementers; text arrives in onTextMessage. */
    interface ConnectionHandler {
        void onOpen();

        void onClose(int code, String reason);

        void onTextMessage(String payload);

        void onRawTextMessage(byte[] payload);

        void onBinaryMessage(byte[] payload);
    }
}
