/*
 * Runs AsyncCallObservable and SyncCallObservable against local sockets and checks both the same
 * way. Each must emit one response and then complete, fail with an IOException when the connection
 * is refused, and cancel its underlying Call on dispose without emitting anything afterwards.
 */
package deepl.hkaj.comg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.HttpRequest;
import app.net.call.AsyncCallObservable;
import app.net.call.SyncCallObservable;
import app.net.response.HttpResponse;

import com.sun.net.httpserver.HttpServer;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CallLayerTest {
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Records every Call the requests create, so a test can reach the live Call and check
     * isCanceled.
     */
    private final List<Call> calls = new CopyOnWriteArrayList<>();

    @After
    public void resetPlugins() {
        // Undoes the error handler set in the dispose test, so it cannot collect errors from other
        // tests.
        RxJavaPlugins.reset();
    }

    private HttpRequest get(int port) {
        // A lambda can serve as HttpRequest because the interface has one method; each invocation
        // builds and records a new Call to /hello on the loopback address.
        return () -> {
            Call call = client.newCall(new Request.Builder()
                    .url("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port + "/hello").build());
            calls.add(call);
            return call;
        };
    }

    /** Async as it is; Sync on a worker, as a blocking call runs. */
    private List<Observable<HttpResponse>> both(int port) {
        // The Sync observable is subscribed on Schedulers.io, so test() returns at once and both
        // observables are then awaited in the same way.
        return List.of(new AsyncCallObservable(get(port)), new SyncCallObservable(get(port)).subscribeOn(Schedulers.io()));
    }

    @Test
    public void eachEmitsTheResponseThenCompletes() throws Exception {
        HttpServer server = StubServer.start(0);
        try {
            // The port actually in use is read back from the server's address.
            for (Observable<HttpResponse> call : both(server.getAddress().getPort())) {
                TestObserver<HttpResponse> observer = call.test();
                assertTrue(observer.await(5, TimeUnit.SECONDS));
                observer.assertValueCount(1).assertComplete();
                // The body is read once; OkHttpResponse closes it after reading.
                assertTrue(observer.values().get(0).string().contains("你好"));
            }
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aFailureReachesOnError() throws Exception {
        int port;
        // Binding and then closing a ServerSocket yields a port with no listener, so connecting to
        // it is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        for (Observable<HttpResponse> call : both(port)) {
            TestObserver<HttpResponse> observer = call.test();
            assertTrue(observer.await(5, TimeUnit.SECONDS));
            // A refused connection throws a subclass of IOException, and assertError with a class
            // accepts subclasses.
            observer.assertNoValues().assertError(IOException.class);
        }
    }

    @Test
    public void disposeCancelsTheCallAndNothingMoreIsEmitted() throws Exception {
        List<Throwable> undelivered = new CopyOnWriteArrayList<>();
        // A cancelled call can fail after dispose, when no observer is left. RxJava then hands the
        // error to this handler, which collects it instead of raising it on the calling thread.
        RxJavaPlugins.setErrorHandler(undelivered::add);
        // With a backlog of 50 on loopback, the system accepts the connection, but the test never
        // reads or answers, so each request waits until it is cancelled.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            for (Observable<HttpResponse> call : both(silent.getLocalPort())) {
                // Cleared so that calls.get(0) is the Call of this observable.
                calls.clear();
                TestObserver<HttpResponse> observer = call.test();
                // Waits until newCall has run, so dispose has a live Call to cancel.
                Wait.until(() -> calls.size() == 1);
                // Gives the request time to be sent and to block on the silent socket before
                // dispose.
                Thread.sleep(200);
                observer.dispose();
                // Checked right after dispose, so dispose must reach Call.cancel before it
                // returns.
                assertTrue(calls.get(0).isCanceled());
                Thread.sleep(300);
                // The extra wait lets any late event arrive; assertEmpty requires that onSubscribe
                // happened and nothing came after it.
                observer.assertEmpty();
            }
        }
        // One error per observable: each cancelled call failed after its observer had gone.
        assertEquals(2, undelivered.size());
    }
}
