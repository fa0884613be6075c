/*
 * Drives OkHttpClients against a local MockWebServer. The tests cover the request line, headers
 * and body it sends, how responses map into R, the async path, timeouts and TLS. The server
 * answers requests in the order responses were enqueued, and takeRequest returns requests in
 * arrival order.
 */
package com.github.jaltabex.common.util.okhttpclient;

import com.alibaba.fastjson.TypeReference;
import com.github.jaltabex.common.core.model.R;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

class OkHttpClientsTest {

    /**
     * A fresh server per test is started in start and shut down in stop.
     */
    private MockWebServer server;

    @BeforeEach
    void start() throws IOException {
        server = new MockWebServer();
        server.start();
    }

    @AfterEach
    void stop() throws IOException {
        server.shutdown();
    }

    private String url() {
        // Every request targets path /x on the current server's port.
        return server.url("/x").toString();
    }

    @Test
    void executeReadsTheAnswerIntoR() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"a\":1}"));
        // The Integer header value 7 is sent as the string "7". dataType makes the JSON body parse
        // into a Map instead of staying a string.
        R<?> r = OkHttpClients.get(url()).param("q", "1").header(Collections.singletonMap("X-Id", 7))
                .dataType(new TypeReference<Map<String, Integer>>() {
                }).execute();
        // The R code is the HTTP status, here 200.
        assertEquals(200, r.getCode());
        assertEquals(Collections.singletonMap("a", 1), r.getData());
        RecordedRequest request = server.takeRequest();
        // param is appended as a query string, giving /x?q=1.
        assertEquals("GET /x?q=1 HTTP/1.1", request.getRequestLine());
        assertEquals("7", request.getHeader("X-Id"));

        server.enqueue(new MockResponse().setBody("done"));
        // json serializes the map as the request body. Without dataType, data is the raw body text
        // "done".
        assertEquals("done", OkHttpClients.put(url()).body().json(Collections.singletonMap("k", "v")).execute().getData());
        request = server.takeRequest();
        assertEquals("PUT", request.getMethod());
        assertEquals("{\"k\":\"v\"}", request.getBody().readUtf8());
    }

    @Test
    void bodilessRequestsKeepTheirMethod() throws Exception {
        // POST is listed here too, so a POST with no body set keeps its method.
        OkHttpClients[] clients = {OkHttpClients.head(url()), OkHttpClients.delete(url()), OkHttpClients.post(url()),
                OkHttpClients.options(url())};
        for (OkHttpClients client : clients) {
            // One response is queued per request so each call gets an answer. The loop below then
            // reads methods in the same order.
            server.enqueue(new MockResponse());
            client.execute();
        }
        for (String method : new String[]{"HEAD", "DELETE", "POST", "OPTIONS"}) {
            assertEquals(method, server.takeRequest().getMethod());
        }
    }

    @Test
    void nonSuccessStatusGivesFail() {
        // A 404 turns into R.fail with code 404, the message "Client Error" and null data.
        server.enqueue(new MockResponse().setResponseCode(404));
        R<?> r = OkHttpClients.get(url()).execute();
        assertEquals(404, r.getCode());
        assertEquals("Client Error", r.getMessage());
        assertNull(r.getData());
    }

    @Test
    void badUrlOrBodyIsRefused() {
        // A blank URL is refused at construction, a malformed one only at execute, and a string
        // that is not valid JSON at json.
        assertThrows(IllegalArgumentException.class, () -> OkHttpClients.get(" "));
        assertThrows(IllegalArgumentException.class, () -> OkHttpClients.get("not a url").execute());
        assertThrows(IllegalArgumentException.class, () -> OkHttpClients.post(url()).body().json("{not json"));
    }

    @Test
    void asyncExecuteEnqueuesWithCallback() throws Exception {
        server.enqueue(new MockResponse().setBody("later"));
        CompletableFuture<String> answer = new CompletableFuture<>();
        // The callback completes the future on OkHttp's thread. The test waits at most ten seconds
        // for it.
        OkHttpClients.get(url()).callback(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer.completeExceptionally(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                answer.complete(response.body().string());
            }
        }).asyncExecute();
        assertEquals("later", answer.get(10, TimeUnit.SECONDS));

        // With no callback set, the Call returned by asyncExecute reports isExecuted false.
        assertFalse(OkHttpClients.get(url()).asyncExecute().isExecuted());
    }

    @Test
    void configSetsTimeoutsAndRefusesNegative() {
        // Timeouts below zero are refused as soon as they are set.
        assertThrows(IllegalArgumentException.class, () -> OkHttpClients.get(url()).config().readTimeout(-1));
        // The body is delayed three seconds, past the one-second read timeout set below, so
        // execute throws.
        server.enqueue(new MockResponse().setBody("slow").setBodyDelay(3, TimeUnit.SECONDS));
        OkHttpClients client = OkHttpClients.get(url());
        // config changes the client in place, so it must come before execute.
        client.config().readTimeout(1);
        assertThrows(RuntimeException.class, client::execute);
    }

    @Test
    void disableSslReachesSelfSignedServer() {
        // A self-signed certificate for localhost; false means the server asks for no client
        // certificate.
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build()
                .sslSocketFactory(), false);
        server.enqueue(new MockResponse().setBody("secure"));
        server.enqueue(new MockResponse().setBody("secure"));

        // The default client rejects the untrusted certificate, while disableSSL lets the same
        // request through.
        assertThrows(RuntimeException.class, () -> OkHttpClients.get(url()).execute());
        assertEquals("secure", OkHttpClients.get(url()).config().disableSSL().execute().getData());
    }
}
