package unnamed;

import android.graphics.Canvas;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.CanvasTransformer;

class HomeSlideTransformer implements CanvasTransformer {

    final HomeView2 home;

    HomeSlideTransformer(HomeView2 home) {
        this.home = home;
    }

    @Override
    public void transformCanvas(Canvas canvas, float percentOpen) {
        // Scales only the x axis from the left edge: 0 when closed, full width when open.
        canvas.scale(percentOpen, 1, 0, 0);
    }
}
