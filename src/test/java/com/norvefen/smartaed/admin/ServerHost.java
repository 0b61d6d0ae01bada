package com.norvefen.smartaed.admin;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;

/**
 * Host whose server answers are given by the test: a MockWebServer reached the way the start
 * reaches the stand-in server, as the JVM's HTTP proxy.
 */
public abstract class ServerHost extends Host {

    protected final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        server.start();
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.shutdown();
    }

    /** Queues answers, each the JSON of an ApiResponse. */
    protected void answer(String... bodies) {
        for (String body : bodies) {
            server.enqueue(new MockResponse().setBody(body));
        }
    }

    /** The JSON body of the next request, with its keys in any order. */
    protected org.json.JSONObject jsonBody() throws Exception {
        return new org.json.JSONObject(request().getBody().readUtf8());
    }

    /** The next request the app sent. */
    protected RecordedRequest request() throws InterruptedException {
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        if (request == null) {
            throw new AssertionError("no request");
        }
        return request;
    }
}
