// Stand-in for autobahn's WebSocketConnection, handing on to Java-WebSocket's client. Each
// connect opens a new client; the handler's callbacks run on the main thread, and only for the
// current client. disconnect waits (up to 3 s) for the close, so a reconnect can follow at once.
package de.tavendo.autobahn;

import android.os.Handler;
import android.os.Looper;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class WebSocketConnection {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Client client;

    public void connect(String uri, WebSocket.ConnectionHandler handler) throws WebSocketException {
        // Connecting while a client is open closes that client first, whereas autobahn's connect
        // throws a WebSocketException when already connected.
        disconnect();
        try {
            client = new Client(new URI(uri), handler);
        } catch (URISyntaxException e) {
            throw new WebSocketException("bad uri " + uri, e);
        }
        client.connect();
    }

    public boolean isConnected() {
        Client c = client;
        return c != null && c.isOpen();
    }

    public void sendTextMessage(String payload) {
        Client c = client;
        if (c != null && c.isOpen()) {
            c.send(payload);
        }
    }

    public void disconnect() {
        Client c = client;
        client = null;
        if (c != null) {
            c.close();
            try {
                c.closed.await(3, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private class Client extends WebSocketClient {
        final WebSocket.ConnectionHandler handler;
        final CountDownLatch closed = new CountDownLatch(1);

        Client(URI uri, WebSocket.ConnectionHandler handler) {
            super(uri);
            this.handler = handler;
        }

        /** Runs the callback on the main thread if this is still the connection's client. */
        private void onMain(final Runnable callback) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (client == Client.this) {
                        callback.run();
                    }
                }
            });
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
            onMain(new Runnable() {
                @Override
                public void run() {
                    handler.onOpen();
                }
            });
        }

        @Override
        public void onMessage(final String message) {
            onMain(new Runnable() {
                @Override
                public void run() {
                    handler.onTextMessage(message);
                }
            });
        }

        @Override
        public void onMessage(ByteBuffer bytes) {
            final byte[] payload = new byte[bytes.remaining()];
            bytes.get(payload);
            onMain(new Runnable() {
                @Override
                public void run() {
                    handler.onBinaryMessage(payload);
                }
            });
        }

        @Override
        public void onClose(final int code, final String reason, boolean remote) {
            closed.countDown();
            onMain(new Runnable() {
                @Override
                public void run() {
                    // code is Java-WebSocket's close code (such as 1000 or 1006), not one of
                    // autobahn's own ConnectionHandler codes such as CLOSE_NORMAL = 1.
                    handler.onClose(code, reason);
                }
            });
        }

        @Override
        public void onError(Exception e) {
            e.printStackTrace();
        }
    }
}
