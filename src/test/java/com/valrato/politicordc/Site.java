package com.valrato.politicordc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.storage.ContentCache;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The site that answers each route's JSON for the base_url address; and what the tests share. */
public final class Site extends ExternalResource {
    /** The current test's server, on a free port: every request goes to it as to a proxy, whatever its address. */
    private static volatile Proxy current;

    static {
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(current);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    public final MockWebServer server = new MockWebServer();
    /** Answers by the first-registered match of a prefix of the path and query under base_url; else 404. */
    public final Map<String, MockResponse> routes = new LinkedHashMap<>();

    @Override
    protected void before() throws IOException {
        ContentCache.INSTANCE.clearAll();
        // The rating library keeps the first context it is given; each test starts it anew.
        try {
            java.lang.reflect.Field rater = hotchemi.android.rate.AppRate.class.getDeclaredField("singleton");
            rater.setAccessible(true);
            rater.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        String baseUrl = context().getString(R.string.base_url);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                for (Map.Entry<String, MockResponse> route : routes.entrySet()) {
                    if (url(request).startsWith(baseUrl + route.getKey())) {
                        return route.getValue();
                    }
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        current = server.toProxyAddress();
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
    }

    public Site route(String pathAndQuery, String json) {
        routes.put(pathAndQuery, new MockResponse().setBody(json).setHeader("Content-Type", "application/json"));
        return this;
    }

    /** The whole URL of a request: sent through a proxy, the request line holds it. */
    private static String url(RecordedRequest request) {
        return request.getRequestLine().split(" ")[1];
    }

    /** The whole URL of the next request that the site received. */
    public String takeUrl() throws InterruptedException {
        return url(server.takeRequest());
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** A post as WordPress gives it. */
    public static String post(int id, String title, int category, boolean sticky) {
        return "{\"id\":" + id + ",\"date\":\"2026-12-01T10:00:00\",\"slug\":\"post-" + id + "\",\"title\":{\"rendered\":\"" + title
                + "\"},\"content\":{\"rendered\":\"<p>Text of " + title + "</p>\"},\"featured_media\":0,\"sticky\":" + sticky
                + ",\"categories\":[" + category + "],\"tags\":[]}";
    }

    /** Runs the main looper until the condition holds, as replies arrive from the site. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity that Android would start for the intent, resolved through the manifest. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        ResolveInfo info = context().getPackageManager().resolveActivity(intent, 0);
        try {
            Class<T> type = (Class<T>) Class.forName(info.activityInfo.name);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity that the given one started last. */
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        return launch(intent);
    }

    /** The text of every visible TextView under the view, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof android.widget.TextView) {
            out.append(((android.widget.TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
