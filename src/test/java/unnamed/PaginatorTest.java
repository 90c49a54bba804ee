/*
 * Checks both ways a Paginator reaches its last page: the items received reach the total (15, then
 * 1 more, of 16), or a single page is all there is (15 of 40).
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaginatorTest {

    @Test
    public void pagingEndsWhenAllItemsOrAllPagesHaveCome() {
        Paginator byItems = new Paginator();
        byItems.advance(15, 16, 3);
        assertFalse(byItems.isLastPage());
        byItems.advance(1, 16, 3);
        assertTrue(byItems.isLastPage());

        Paginator byPages = new Paginator();
        byPages.advance(15, 40, 1);
        assertTrue(byPages.isLastPage());
    }
}
