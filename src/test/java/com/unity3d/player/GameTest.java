/*
 * Robolectric tests that launch the game activity and drive IronSourceHelper's banner show, reload
 * and failed-load paths, along with the application's Huawei crash filter and the device
 * blacklist. Before each test, newProcess puts the helper's and listener's static fields back to
 * their startup values. Otherwise one test's banner, key, load time or flags would reach the next.
 * launch builds the activity and keeps the two containers that the assertions measure.
 */
package com.unity3d.player;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import com.bravelor.gun.offline.games.resources.R;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.lang.reflect.Field;
import java.util.*;
import java.util.concurrent.*;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * Captured when the class loads, so newProcess can restore the key after failedLoadRetries
     * blanks it.
     */
    private static final String APP_KEY = IronSourceHelper.APP_KEY;
    private FrameLayout game;
    private FrameLayout banners;

    @Before
    public void newProcess() throws Exception {
        // isShow is private, so it can only be reset through reflection.
        Field isShow = IronSourceHelper.class.getDeclaredField("isShow");
        isShow.setAccessible(true);
        isShow.set(null, false);
        IronSourceHelper.APP_KEY = APP_KEY;
        IronSourceHelper.banner = null;
        IronSourceHelper.mActivity = null;
        IronSourceHelper.lastLoadBannerTime = 0;
        IronSourceBannerListener.initFlag = false;
        // Cleared so the blacklist set by blacklistedDeviceKeepsItsScreen does not reach later
        // tests.
        System.clearProperty("unitoolkit.blacklist");
    }

    private Activity launch() {
        // setup() runs the activity through creation and resume, so by the time get returns,
        // onCreate has already called showBanner once.
        Activity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // Both lookups give null when the activity's screen lacks these containers, as on a
        // blacklisted device.
        game = activity.findViewById(R.id.gameContainer);
        banners = activity.findViewById(R.id.bannerContainer);
        return activity;
    }

    @Test
    public void launchesIntoGameScreenWhoseFirstShowSetsUpTheBannerAndLaterShowsOnlyReload() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(UnityPlayerActivity.class.getName(), start.getComponent().getClassName());
        Activity activity = launch();
        // The game container holds just the one surface view that onCreate passed to showBanner.
        assertEquals(1, game.getChildCount());
        assertEquals(Color.BLACK, ((ColorDrawable) game.getBackground()).getColor());
        IronSourceBannerLayout first = IronSourceHelper.banner;
        assertSame(first, banners.getChildAt(0));

        // Zeroing the last load time keeps the reload this second show triggers from being
        // dropped.
        IronSourceHelper.lastLoadBannerTime = 0;
        View later = new View(activity);
        IronSourceHelper.showBanner(activity, later);
        // The later view stays unattached, because a second show only replaces the banner.
        assertNull(later.getParent());
        assertNotSame(first, IronSourceHelper.banner);
    }

    @Test
    public void secondShowFromUnityThreadBeforeSetUpRunsWaitsForIt() {
        // A plain Activity, so nothing calls showBanner on creation.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Runnable show = () -> IronSourceHelper.showBanner(activity, new View(activity));
        // Both shows run on a pool thread, and join waits for both, so the second arrives before
        // the main looper has run any work posted by the first.
        CompletableFuture.runAsync(() -> { show.run(); show.run(); }).join();
        ShadowLooper.idleMainLooper();
        assertNotNull(IronSourceHelper.banner);
    }

    @Test
    public void startupOnHuaweiInstallsCrashFilterThatSwallowsOnlyWatchdogTimeouts() {
        List<Throwable> passedOn = new ArrayList<>();
        // Installed before onCreate, so the filter it sets up forwards to this handler.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> passedOn.add(e));
        ShadowBuild.setManufacturer("HUAWEI");
        RuntimeEnvironment.getApplication().onCreate();
        Thread.UncaughtExceptionHandler filter = Thread.getDefaultUncaughtExceptionHandler();
        Thread watchdog = new Thread("FinalizerWatchdogDaemon");
        Throwable other = new IllegalStateException(), elsewhere = new TimeoutException();
        // Only a TimeoutException on the watchdog thread is swallowed; the other two calls must
        // reach passedOn in order.
        filter.uncaughtException(watchdog, new TimeoutException());
        filter.uncaughtException(watchdog, other);
        filter.uncaughtException(new Thread("main"), elsewhere);
        assertEquals(List.of(other, elsewhere), passedOn);
    }

    @Test
    public void reloadDropsCallsWithinFiveSecondsThenReplacesTheBannerWhoseLoadShrinksTheGameNoMore() {
        launch();
        int half = banners.getHeight() / 2;
        // The game is expected to lose half the banner container's height: with a 100 px container
        // and an 800 px parent, it is 750 px.
        int shrunk = ((View) game.getParent()).getHeight() - half;
        assertTrue(half > 0);
        assertEquals(shrunk, game.getHeight());
        IronSourceBannerLayout first = IronSourceHelper.banner;
        // This call comes right after launch's load, so it falls within five seconds and is
        // dropped.
        IronSourceHelper.reloadBanner();
        assertSame(first, IronSourceHelper.banner);

        // Moving the last load 5000 ms back lets the next reload through.
        IronSourceHelper.lastLoadBannerTime -= 5000;
        IronSourceHelper.reloadBanner();
        ShadowLooper.idleMainLooper();
        assertNotSame(first, IronSourceHelper.banner);
        assertEquals(1, banners.getChildCount());
        assertSame(IronSourceHelper.banner, banners.getChildAt(0));
        // Loading the replacement must not shrink the game a second time.
        assertEquals(shrunk, game.getHeight());
    }

    @Test
    public void failedLoadRetriesThroughReloadWhichDropsItWithinFiveSeconds() {
        // With an empty key, the stub's load reports failure.
        IronSourceHelper.APP_KEY = "";
        launch();
        IronSourceHelper.lastLoadBannerTime = 0;
        IronSourceHelper.reloadBanner();
        IronSourceBannerLayout failing = IronSourceHelper.banner;
        // Ages the reload's load time, so the retry triggered by the failure is not dropped.
        IronSourceHelper.lastLoadBannerTime -= 5000;
        ShadowLooper.idleMainLooper();
        assertNotSame(failing, IronSourceHelper.banner);
    }

    @Test
    public void blacklistedDeviceKeepsItsScreen() {
        System.setProperty("unitoolkit.blacklist", Build.MODEL);
        launch();
        IronSourceHelper.reloadBanner();
        // The game container is never found, so the screen was not replaced, and no banner was
        // made.
        assertNull(game);
        assertNull(IronSourceHelper.banner);
    }
}
