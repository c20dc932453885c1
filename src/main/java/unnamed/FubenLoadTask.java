/*
 * Runnable posted by FubenView that loads the category list, then removes the loading dialog.
 */
package unnamed;

class FubenLoadTask implements Runnable {
    final FubenView owner;

    FubenLoadTask(FubenView view) {
        this.owner = view;
    }

    @Override
    public void run() {
        this.owner.refresh();
        this.owner.removeProgressDialog();
    }
}
