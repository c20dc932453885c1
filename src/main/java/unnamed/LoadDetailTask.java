package unnamed;

/**
 * Posted after the page transition; fills the GameDetailView2 it was built with.
 */
class LoadDetailTask implements Runnable {
    final GameDetailView2 view;

    LoadDetailTask(GameDetailView2 gameDetailView2) {
        view = gameDetailView2;
    }

    @Override
    public void run() {
        view.refreshView();
    }
}
