/*
 * Tracks offset-based paging. Callers send offset and pageSize, which defaults to 15, with each
 * request, report the result through advance, and check isLastPage; reset returns everything to
 * zero.
 */
package unnamed;

import android.util.Log;

public class Paginator {

    private long offset = 0;
    private long pageSize = 15;
    private long totalSize;
    private long totalPage;
    private int currentPage;

    public long getOffset() {
        return offset;
    }

    public long getPageSize() {
        return pageSize;
    }

    public void reset() {
        this.offset = 0;
        this.currentPage = 0;
        this.totalSize = 0;
        this.totalPage = 0;
    }

    /**
     * Offset grows by the number of items actually received, and the server's totals replace the
     * stored ones each time.
     */
    public void advance(int itemSize, long totalSize, long totalPage) {
        this.offset += itemSize;
        currentPage++;
        this.totalSize = totalSize;
        this.totalPage = totalPage;
    }

    public boolean isLastPage() {
        Log.v("ddd", "offset:" + offset + " totalSize:" + totalSize + " currentPage:" + currentPage + " totalPage:" + totalPage);
        // Either test ends paging; 15 items of a totalSize of 15 give offset 15. After reset or
        // before any advance, offset and totalSize are both 0, so this reports true.
        return offset == totalSize || currentPage == totalPage;
    }
}
