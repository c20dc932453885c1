/*
 * Runnable posted by DetailBwView that calls that page's refresh() when run.
 */
package unnamed;

class BwRefreshTask implements Runnable {
    final DetailBwView view;

    BwRefreshTask(DetailBwView detailBwView) {
        view = detailBwView;
    }

    @Override
    public void run() {
        view.refresh();
    }
}
