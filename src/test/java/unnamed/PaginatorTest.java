package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaginatorTest {

    @Test
    public void sixteenResultsInPagesOfFifteenLoadASecondPageThenStop() {
        Paginator paging = new Paginator();
        paging.advance(15, 16, 2);
        assertFalse(paging.isLastPage());
        assertEquals(15, paging.getOffset());
        paging.advance(1, 16, 2);
        assertTrue(paging.isLastPage());
    }
}
