/*
 * Gives the tests a MockWebServer that the app reaches as its HTTP proxy, and decides each answer
 * from two shared stores. The route map is checked first. The FIFO queue of answers is used next,
 * and a 404 comes back when both are empty. startServer must run before the app makes a call,
 * because it installs the dispatcher and sets the proxy properties. Tests then read back what was
 * sent with request() or request(endpoint), and jsonBody parses a request's body. Both stores are
 * concurrent because the dispatcher runs on the server's threads while the test thread fills them.
 */
package com.norvefen.smartaed.admin;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;

/**
 * Host whose server answers are given by the test: a MockWebServer reached the way the start
 * reaches the stand-in server, as the JVM's HTTP proxy. Answers go by path (route) where requests
 * run side by side, else in turn (answer).
 */
public abstract class ServerHost extends Host {

    protected final MockWebServer server = new MockWebServer();
    private final Map<String, String> routes = new ConcurrentHashMap<>();
    private final Queue<MockResponse> answers = new ConcurrentLinkedQueue<>();

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = pathOf(request);
                String endpoint = path.substring(path.lastIndexOf('/', path.lastIndexOf('/') - 1) + 1);
                // Routes are checked before the queue, so routed calls never use up queued
                // answers.
                if (routes.containsKey(endpoint)) {
                    return new MockResponse().setBody(routes.get(endpoint));
                }
                MockResponse next = answers.poll();
                return next != null ? next : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // The properties are set after start() so that getPort() returns the bound port.
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Queues answers, each the JSON of an ApiResponse. */
    protected void answer(String... bodies) {
        for (String body : bodies) {
            answers.add(new MockResponse().setBody(body));
        }
    }

    protected void answer(MockResponse response) {
        answers.add(response);
    }

    /** Answers every call of an endpoint ("FirstAid/Send") with this body. */
    protected void route(String endpoint, String body) {
        routes.put(endpoint, body);
    }

    /** The JSON body of the next request, with its keys in any order. */
    protected org.json.JSONObject jsonBody() throws Exception {
        return jsonBody(request());
    }

    protected static org.json.JSONObject jsonBody(RecordedRequest request) throws Exception {
        return new org.json.JSONObject(request.getBody().readUtf8());
    }

    /** The next request the app sent. */
    protected RecordedRequest request() throws InterruptedException {
        // takeRequest returns null once five seconds pass with no request, and that null becomes
        // an assertion failure.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        if (request == null) {
            throw new AssertionError("no request");
        }
        return request;
    }

    /** The next request the app sent to this endpoint, passing over the others. */
    protected RecordedRequest request(String endpoint) throws InterruptedException {
        RecordedRequest request;
        do {
            request = request();
        } while (!pathOf(request).endsWith("/" + endpoint));
        return request;
    }

    /** The path a proxied request asked for (MockWebServer's getPath gives "/" for absolute urls). */
    private static String pathOf(RecordedRequest request) {
        return request.getRequestLine().split(" ")[1].split("\\?")[0];
    }
}
