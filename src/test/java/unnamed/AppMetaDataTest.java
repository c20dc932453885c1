/*
 * Checks that AppMetaData.getMetaString returns the manifest meta-data string stored under a key,
 * and null for an absent key or a null Context.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

@RunWith(RobolectricTestRunner.class)
public class AppMetaDataTest {

	@Test
	public void readsThePushApiKeyFromTheManifest() {
		Context ctx = RuntimeEnvironment.getApplication();
		assertEquals("local-push-key", AppMetaData.getMetaString(ctx, "api_key"));
		assertNull(AppMetaData.getMetaString(ctx, "no_such_key"));
		assertNull(AppMetaData.getMetaString(null, "api_key"));
	}
}
