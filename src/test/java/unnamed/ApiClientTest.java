package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.belnevia.course.Harness;
import com.belnevia.course.server.CurriculumServer;
import com.belnevia.scc.api.open.curriculum.TCourse;
import com.belnevia.scc.api.open.curriculum.TCoursePage;
import com.belnevia.scc.api.open.curriculum.TCourseQuery;
import com.belnevia.scc.api.open.curriculum.TTerm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest implements ApiCallback {
    private final CurriculumServer server = Harness.startServer();
    private String result;
    private int code;
    private Object[] args;

    @After
    public void tearDown() {
        server.stop();
    }

    @Override
    public void onSuccess(String url, String data, Object... args) {
        onFailure(url, 200, data, args);
    }

    @Override
    public void onFailure(String url, int errorCode, String message, Object... args) {
        assertEquals(Looper.getMainLooper(), Looper.myLooper());
        this.code = errorCode;
        this.args = args;
        result = url + " " + message;
    }

    private String call(String method, Map<String, Object> params) {
        result = null;
        String url = "/oCurriculumService?_m=" + method;
        ApiClient.getInstance(RuntimeEnvironment.getApplication()).send(url, this, params, "tag");
        assertTrue(Harness.idleUntil(() -> result != null));
        assertEquals("tag", args[0]);
        return result.substring(url.length() + 1);
    }

    private static <T> T parse(String body, Class<T> type) {
        return ResponseParser.getInstance().parse(body, type);
    }

    @Test
    public void successErrorStatusAndNoServerReachTheCallbackOnTheMainThread() {
        assertEquals(Integer.valueOf(2026), parse(call("getUserTerm", null), TTerm.class).getYear());
        assertEquals(200, code);

        call("noSuchMethod", null);
        assertEquals(404, code);

        server.stop();
        call("getUserTerm", null);
        assertEquals(-1, code);
    }

    @Test
    public void searchPagesAndJoinDeleteMoveTheUpdateTime() {
        TCourseQuery query = new TCourseQuery();
        query.setKeyword("physics");
        query.setYear(2026);
        query.setTerm(1);
        query.setLimit(15);
        query.setOffset(15);
        TCoursePage page = parse(call("queryCourseTime", Map.of("courseQuery", query)), TCoursePage.class);
        assertEquals(16, page.getTotalSize());
        assertEquals(2, page.getTotalPage());
        assertEquals(1, page.getItems().size());

        Map<String, Object> synced = Map.of("maxUpdateAt", page.getUpdateAt(), "year", 2026, "term", 1);
        assertEquals("false", call("hasNewUpdate", synced));
        Map<String, Object> course = Map.of("kbid", "PHY-03", "classNo", "03", "year", 2026, "term", 1);
        assertEquals(1, parse(call("joinCourse", course), TCourse.class).getSysFlag());
        assertEquals("true", call("hasNewUpdate", synced));

        page = parse(call("queryTermCourses", Map.of("year", 2026, "term", 1)), TCoursePage.class);
        assertEquals(7, page.getItems().size());
        synced = Map.of("maxUpdateAt", page.getUpdateAt(), "year", 2026, "term", 1);
        assertEquals("true", call("deleteCourse", Map.of("kbid", "PHY-03", "classNo", "03")));
        assertEquals("true", call("hasNewUpdate", synced));
    }
}
