package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Looper;

import com.belnevia.course.Harness;
import com.belnevia.course.server.CurriculumServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest implements ApiCallback {
    private int code;
    private Object[] args;

    @Override
    public void onSuccess(String url, String data, Object... args) {
        fail(data);
    }

    @Override
    public void onFailure(String url, int errorCode, String message, Object... args) {
        assertEquals(Looper.getMainLooper(), Looper.myLooper());
        this.code = errorCode;
        this.args = args;
    }

    @Test
    public void errorStatusReachesOnFailureWithItsArgsOnTheMainThread() {
        CurriculumServer server = Harness.startServer();
        ApiClient.getInstance(RuntimeEnvironment.getApplication()).send("/oCurriculumService?_m=noSuchMethod", this, null, "tag");
        // code stays 0 until onFailure runs, so this waits for the callback.
        assertTrue(Harness.idleUntil(() -> code != 0));
        server.stop();
        assertEquals(404, code);
        assertEquals("tag", args[0]);
    }
}
