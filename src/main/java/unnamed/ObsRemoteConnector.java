/*
 * Opens a websocket to a remote-control endpoint described by a base URL and a ticket, using a
 * held OkHttpClient. connect turns the base URL into a wss URL, appends the encoded ticket and an
 * optional auto flag, then builds a RealWebSocket around the caller's listener. It derives a
 * client whose protocol list comes from RealWebSocket.ONLY_HTTP1, adds the upgrade headers and
 * queues the call on that client's dispatcher, returning a wrapper around the socket. A protocol
 * list that fails a check goes to OkHttpChecks, and the method then returns null.
 */
package unnamed;

import android.util.CloseGuard;

import java.io.UnsupportedEncodingException;
import java.net.ProtocolException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import kotlin.text.StringsKt;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.internal.Util;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.platform.Platform;

public final class ObsRemoteConnector {
    public final ObsRemoteTicket config;
    public final boolean autoStart;
    public final HttpClientHolder client;

    public ObsRemoteConnector(ObsRemoteTicket config, boolean autoStart, HttpClientHolder client) {
        this.config = config;
        this.autoStart = autoStart;
        this.client = client;
    }

    public final PreviewImage connect(PreviewImage listener) throws UnsupportedEncodingException {
        Request.Builder requestBuilder = new Request.Builder();
        String url = config.url;
        // The websocket endpoint lives on the same host, so an https base URL becomes wss
        int index = StringsKt.indexOf(url, "https://", 0, false);
        if (index >= 0) {
            url = StringsKt.replaceRange(url, index, "https://".length() + index, "wss://").toString();
        }
        // The ticket is form-encoded as UTF-8, so a space becomes + and & becomes %26, which keeps
        // it inside one query parameter; a null ticket throws.
        String encodedTicket = URLEncoder.encode(config.ticket, StandardCharsets.UTF_8.name());
        String autoParam = autoStart ? "&auto=1" : "";
        // Example: ticket a b with autoStart true gives the query ticket=a+b&auto=1 after the
        // fixed path.
        requestBuilder.url(url + "/v1/cloud-streaming/obs-remote?ticket=" + encodedTicket + autoParam);
        requestBuilder.header("Sec-WebSocket-Protocol", "obswebsocket.json");
        Request request = requestBuilder.build();
        OkHttpClient httpClient = client.httpClient;
        PreviewImage socketListener = new PreviewImage(listener, (byte) 11);
        // The socket is created before any request runs, using the client's ping interval and
        // compression threshold; its key is read below for the upgrade header.
        RealWebSocket webSocket = new RealWebSocket(TaskRunner.INSTANCE, request, socketListener, new Random(), httpClient.pingIntervalMillis(), httpClient.minWebSocketMessageToCompress(), RealWebSocket.CANCEL_AFTER_CLOSE_MILLIS);
        // A request that already carries the extensions header fails the socket instead of
        // connecting; on the path below, that header is added only to the upgrade request.
        if (request.headers().get("Sec-WebSocket-Extensions") != null) {
            webSocket.failWebSocket(new ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"), null);
            return new PreviewImage(webSocket, (byte) 12);
        }
        OkHttpClientBuilder builder = new OkHttpClientBuilder(httpClient.newBuilder());
        // Events on the upgrade client go to EventListener.NONE rather than to the listener
        // factory copied from the shared client.
        builder.eventListenerFactory = Util.asFactory(EventListener.NONE);
        ArrayList protocols = new ArrayList(RealWebSocket.ONLY_HTTP1);
        Protocol priorKnowledge = Protocol.H2_PRIOR_KNOWLEDGE;
        // The protocol list is checked in turn: it must contain h2_prior_knowledge or HTTP/1.1,
        // prior knowledge must stand alone, and HTTP/1.0 and null are refused; SPDY_3 is then
        // removed.
        if (protocols.contains(priorKnowledge) || protocols.contains(Protocol.HTTP_1_1)) {
            if (!protocols.contains(priorKnowledge) || protocols.size() <= 1) {
                if (!protocols.contains(Protocol.HTTP_1_0)) {
                    if (!protocols.contains(null)) {
                        protocols.remove(Protocol.SPDY_3);
                        // The route database copied from the shared client is cleared when the
                        // protocol list differs from the builder's.
                        if (!protocols.equals(builder.protocols)) {
                            builder.routeDatabase = null;
                        }
                        builder.protocols = Collections.unmodifiableList(protocols);
                        OkHttpClient upgradeClient = builder.build();
                        Request.Builder upgradeBuilder = request.newBuilder();
                        // The handshake headers follow the websocket standard: the key comes from
                        // the socket, and the server derives its accept value from that key.
                        upgradeBuilder.header("Upgrade", "websocket");
                        upgradeBuilder.header("Connection", "Upgrade");
                        upgradeBuilder.header("Sec-WebSocket-Key", webSocket.key);
                        upgradeBuilder.header("Sec-WebSocket-Version", "13");
                        upgradeBuilder.header("Sec-WebSocket-Extensions", "permessage-deflate");
                        Request upgradeRequest = upgradeBuilder.build();
                        RealCall call = new RealCall(upgradeClient, upgradeRequest, true);
                        // The call is stored on the socket before it is queued, so the socket
                        // holds it by the time the callback runs.
                        webSocket.call = call;
                        UpgradeCallback callback = new UpgradeCallback(webSocket, upgradeRequest);
                        // compareAndSet makes execution one-shot: a second attempt on the same
                        // call goes to OkHttpChecks.checkFailed instead of being queued twice.
                        if (!call.executed.compareAndSet(false, true)) {
                            OkHttpChecks.checkFailed("Already Executed");
                            return null;
                        } else {
                            Platform.get().getClass();
                            // The CloseGuard, opened with a hint to close the response body, is
                            // kept as the call's stack trace so that an unclosed response can be
                            // reported.
                            CloseGuard closeGuard = new CloseGuard();
                            closeGuard.open("response.body().close()");
                            call.callStackTrace = closeGuard;
                            call.eventListener.getClass();
                            // The call runs on the upgrade client's dispatcher; connect returns
                            // without waiting, and UpgradeCallback handles the response.
                            Dispatcher.enqueue(upgradeClient.dispatcher(), new AsyncCall(call, callback));
                        }
                    } else {
                        OkHttpChecks.requireFailed("protocols must not contain null");
                        return null;
                    }
                } else {
                    OkHttpChecks.requireFailed(protocols, "protocols must not contain http/1.0: ");
                    return null;
                }
            } else {
                OkHttpChecks.requireFailed(protocols, "protocols containing h2_prior_knowledge cannot use other protocols: ");
                return null;
            }
        } else {
            OkHttpChecks.requireFailed(protocols, "protocols must contain h2_prior_knowledge or http/1.1: ");
            return null;
        }
        // Both the early-failure return and this one wrap the socket with the same byte 12.
        return new PreviewImage(webSocket, (byte) 12);
    }
}
