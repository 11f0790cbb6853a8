/*
 * Runs ApiUtils requests through OkGoCallBack against a JDK HttpServer on a free local port, and
 * points the "backend.url" property at that server. The server's handler stores the method, query
 * and body of each request by path and answers with the current reply. Each test sets reply, makes
 * one ApiUtils call with a callback that stores what reaches succeed or failure, then calls await,
 * which pumps the main looper until one of the two fields is set. The tests cover how POST and GET
 * treat empty and null parameters, decryption of an encrypted data field, and a refused
 * connection.
 */
package com.mibelix.government.enterprise.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mibelix.government.enterprise.widget.OkGoCallBack;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okio.Okio;

/** ApiUtils and OkGoCallBack against a local server that records each request and answers {@link #reply}. */
@RunWith(RobolectricTestRunner.class)
public class ApiUtilsTest {
    private HttpServer server;
    /** method, query and body of the last request to each path (the app also binds its push id meanwhile) */
    private final Map<String, String[]> requests = new ConcurrentHashMap<>();
    /**
     * The server thread reads reply while the test thread writes it, hence volatile. The default
     * is a plain success.
     */
    private volatile String reply = "{\"code\":0,\"message\":\"成功\"}";
    /**
     * Both stay null until the callback runs on the main looper. await stops as soon as either is
     * set.
     */
    private String succeeded, failed;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick any free port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String target = exchange.getRequestURI().toString();
            int q = target.indexOf('?');
            // Stored as {method, query, body} under the path without its query. A later request to
            // the same path replaces the earlier one.
            requests.put(q < 0 ? target : target.substring(0, q), new String[]{exchange.getRequestMethod(),
                    q < 0 ? "" : target.substring(q + 1), Okio.buffer(Okio.source(exchange.getRequestBody())).readUtf8()});
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the character count, because each Chinese
            // character here takes three bytes.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        System.setProperty("backend.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Cleared so that the server address does not carry over into later tests.
        System.clearProperty("backend.url");
    }

    @Test
    public void postDropsEmptyValuesAndSendsNullAsText() throws Exception {
        // The phone is null and the code is "". The body must keep phone as the text "null" and
        // leave the empty code out altogether.
        ApiUtils.getInstance().verifyCode(null, "", callback());
        await();
        String[] sent = requests.get("/enterprise/api/enPassenger/verifyEnPassengerCodeApp");
        assertEquals("POST", sent[0]);
        assertEquals("phone=null", sent[2]);
    }

    @Test
    public void getKeepsEmptyValuesDropsNullsAndPlainReplyPassesThrough() throws Exception {
        reply = "{\"status\":0,\"data\":[{\"title\":\"海南大厦\"}]}";
        ApiUtils.getInstance().getTxPoi("", null, "KEY", callback());
        await();
        String[] sent = requests.get("/ws/place/v1/suggestion");
        assertEquals("GET", sent[0]);
        // Compared as sets because the order of the query parameters is not fixed. Here the empty
        // keyword is kept and the null parameter is dropped.
        assertEquals(new HashSet<>(Arrays.asList("keyword=", "key=KEY")), new HashSet<>(Arrays.asList(sent[1].split("&"))));
        // This reply has no encrypted data field, so succeed must get it unchanged.
        assertEquals(reply, succeeded);
    }

    @Test
    public void encryptedDataReachesSucceedDecrypted() throws Exception {
        // The data field is Base64 ciphertext. succeed must receive the JSON with data turned back
        // into an object.
        reply = "{\"code\":0,\"message\":\"成功\",\"data\":\"" + encrypt("{\"name\":\"王建国\",\"strId\":\"7\"}") + "\"}";
        ApiUtils.getInstance().getUserMessage("t", "k", callback());
        await();
        JsonObject json = JsonParser.parseString(succeeded).getAsJsonObject();
        assertEquals(0, json.get("code").getAsInt());
        assertEquals("王建国", json.getAsJsonObject("data").get("name").getAsString());
        assertEquals("7", json.getAsJsonObject("data").get("strId").getAsString());
    }

    @Test
    public void unreachableServerReachesFailure() throws Exception {
        int port;
        // Binding a free port and closing it at once leaves nothing listening there, so the
        // request is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = socket.getLocalPort();
        }
        System.setProperty("backend.url", "http://127.0.0.1:" + port);
        ApiUtils.getInstance().getRuleIndex("t", "k", callback());
        await();
        assertNull(succeeded);
        // Only failure must run, and its message starts with "call:".
        assertTrue(failed.startsWith("call:"));
    }

    private OkGoCallBack callback() {
        return new OkGoCallBack() {
            @Override
            protected void succeed(String string) {
                succeeded = string;
            }

            @Override
            protected void failure(String string) {
                failed = string;
            }
        };
    }

    private void await() throws InterruptedException {
        // The wait has a 20-second limit. Callbacks arrive as main-looper tasks, so each pass runs
        // them with idle and then sleeps briefly while the network thread works.
        long end = System.currentTimeMillis() + 20000;
        while (succeeded == null && failed == null) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("no reply");
            }
            Thread.sleep(5);
        }
    }

    /** The server's side of the reply encoding: AES/CBC/PKCS5, key and IV the text cut to 16 bytes, Base64. */
    private static String encrypt(String json) throws Exception {
        // copyOf pads the key text with zero bytes, or cuts it, to exactly 16 bytes. The same
        // bytes are then used as both the AES key and the IV.
        byte[] key = Arrays.copyOf("AES_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8), 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return Base64.getEncoder().encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
    }
}
