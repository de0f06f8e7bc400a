/*
 * Checks MyOkHttp's error path and its call cancelling under Robolectric. Each request gets an
 * HttpRuselt that appends "name ok" on success, or the name plus the throwable's message on error,
 * to one shared list. Each test polls StandIn.waitFor until that list is non-empty before
 * asserting.
 */
package com.bradatia.www.zhiguo.net;

import static org.junit.Assert.assertEquals;

import com.bradatia.www.zhiguo.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyOkHttpTest {
    /**
     * JUnit builds a new instance for each test method, so every test starts with an empty list.
     */
    private final List<String> replies = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    private HttpRuselt record(final String name) {
        return new HttpRuselt() {
            @Override
            public void setString(String s) {
                replies.add(name + " ok");
            }

            @Override
            public void seterr(Throwable throwable) {
                replies.add(name + " " + throwable.getMessage());
            }
        };
    }

    @Test
    public void aReplyOutside2xxGoesToSeterr() throws Exception {
        MyOkHttp.getInstance().getData(RuntimeEnvironment.getApplication(), "https://app.example:8443/no/such/path",
                new HashMap<String, Object>(), record("get"));
        StandIn.waitFor(() -> !replies.isEmpty());
        // An unknown path must reach seterr with the message exactly "HTTP 404".
        assertEquals("get HTTP 404", replies.get(0));
    }

    @Test
    public void aCancelledEarlierCallDeliversNothing() throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", "20176753711617");
        String url = "https://service.example:8443//course/list";
        // Both calls pass true with the same URL and map, and only the second one may deliver a
        // reply.
        MyOkHttp.getInstance().getCancleData(true, RuntimeEnvironment.getApplication(), url, map, record("first"));
        MyOkHttp.getInstance().getCancleData(true, RuntimeEnvironment.getApplication(), url, map, record("second"));
        StandIn.waitFor(() -> !replies.isEmpty());
        // The sleep and the extra waitFor give a late reply to the first call time to land, so the
        // assertion would catch it.
        Thread.sleep(300);
        StandIn.waitFor(() -> true);
        assertEquals("[second ok]", replies.toString());
    }
}
