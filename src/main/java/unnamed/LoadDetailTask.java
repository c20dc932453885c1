package unnamed;

/**
 * Posted after the page transition; fills the HbCompareView it was built with.
 */
class LoadDetailTask implements Runnable {
    final HbCompareView view;

    LoadDetailTask(HbCompareView hbCompareView) {
        view = hbCompareView;
    }

    @Override
    public void run() {
        view.refreshView();
    }
}
