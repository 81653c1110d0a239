// Stand-in for autobahn's WebSocketException: WebSocketConnection.connect was given a bad uri.
package de.tavendo.autobahn;

public class WebSocketException extends Exception {
    public WebSocketException(String message, Throwable cause) {
        super(message, cause);
    }
}
