/*
 * Application subclass that adds nothing to its push-SDK base onCreate.
 */
package com.seldaro.qmnc;

import com.baidu.frontia.FrontiaApplication;

public class MainApplication extends FrontiaApplication {
	 
	   @Override
	    public void onCreate() {
	        super.onCreate();
	    }
}
