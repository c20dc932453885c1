/*
 * Runnable posted by DetailKpView that calls that page's refresh() when run.
 */
package unnamed;

class KpRefreshTask implements Runnable {
    final DetailKpView view;

    KpRefreshTask(DetailKpView detailKpView) {
        view = detailKpView;
    }

    @Override
    public void run() {
        view.refresh();
    }
}
