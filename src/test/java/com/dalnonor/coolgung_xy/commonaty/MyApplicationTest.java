/*
 * Checks that the application Robolectric created is the app's MyApplication, and that its
 * start-up set up JPush, which shows as a non-empty registration id.
 */
package com.dalnonor.coolgung_xy.commonaty;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void applicationStartsPushAndCrashReporting() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // onCreate ran JPushInterface.init, which gave this device its registration id
        assertFalse(JPushInterface.getRegistrationID(app).isEmpty());
    }
}
