package unnamed;

/**
 * Posted from onTransAnimEnd. It binds data, then hides the dialog shown there.
 */
class ProgressRefreshTask implements Runnable {
    final KpDetailView outer;

    ProgressRefreshTask(KpDetailView kpDetailView) {
        this.outer = kpDetailView;
    }

    @Override
    public void run() {
        outer.refreshData();
        outer.removeProgressDialog();
    }
}
