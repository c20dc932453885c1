package com.seldaro.qmnc;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import unnamed.AppContext;

/**
 * The start command (see README): starts the replacement server, launches MainActivity against it
 * as the app starts, prints the page the flipper shows and writes a PNG of the screen to
 * target/start-screen.png. Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		MainActivity activity = AppStart.launch();
		System.out.println("replacement server at " + AppStart.server.getBaseUrl());
		// The login reply and the home page's requests come back from the server.
		for (int i = 0; i < 40; i++) {
			Thread.sleep(50);
			AppStart.idle(50);
		}
		System.out.println("page shown: " + AppContext.getInstance().getFlipper().getCurrentViewITOId()
				+ " (" + AppContext.getInstance().getFlipper().getCurrent() + ")");
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File out = new File("target/start-screen.png");
		out.getParentFile().mkdirs();
		FileOutputStream stream = new FileOutputStream(out);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		stream.close();
		System.out.println("screen written to " + out.getAbsolutePath());
	}
}
