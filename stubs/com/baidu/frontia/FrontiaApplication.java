/*
 * Stand-in for the Baidu Frontia SDK's application base class, which cannot be had here. The SDK
 * set itself up at process start; the stand-in push service (unnamed.PushRegistrar) needs no setup.
 */
package com.baidu.frontia;

import android.app.Application;

public class FrontiaApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
	}
}
