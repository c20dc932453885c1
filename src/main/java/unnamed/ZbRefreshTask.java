/*
 * Runnable posted by DetailZbView that calls that page's refresh() when run.
 */
package unnamed;

class ZbRefreshTask implements Runnable {
    final DetailZbView view;

    ZbRefreshTask(DetailZbView detailZbView) {
        view = detailZbView;
    }

    @Override
    public void run() {
        view.refresh();
    }
}
