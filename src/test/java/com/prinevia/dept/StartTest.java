/*
 * Checks that the launcher intent resolves through the manifest to SplashActivity, and that the
 * splash hands over to LoginAppActivity after about two seconds. Robolectric's main looper is
 * advanced by hand: after 1900 ms nothing may be started, and 200 ms later login must be started
 * and the splash must be finishing.
 */
package com.prinevia.dept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;

import java.time.Duration;

/** Starts the app as Android does: the manifest's launcher activity, then login after 2 s. */
public class StartTest extends AppTest {

    @Test
    public void launcherOpensLoginAfterTwoSeconds() {
        Context app = ApplicationProvider.getApplicationContext();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolved through the package manager as a launcher would do it, so moving the manifest's
        // launcher entry fails here.
        ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
        assertEquals(SplashActivity.class.getName(), info.activityInfo.name);

        SplashActivity splash = start(SplashActivity.class, launch.setClassName(app, info.activityInfo.name));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(next(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(LoginAppActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
