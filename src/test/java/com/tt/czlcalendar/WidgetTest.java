/*
 * Checks under Robolectric that the home-screen widget provider declared in the manifest shows
 * today's solar and lunar details and opens the app when tapped. manifestInfo rebuilds an
 * AppWidgetProviderInfo from the receiver's provider XML. update binds that info to a widget id in
 * the shadow AppWidgetManager, sends the update broadcast to the provider, runs the main looper,
 * and reads back the view built for that id. Each test computes the expected text from tyme4j's
 * SolarDay and LunarDay for today(). The second test shrinks minWidth before updating, so the
 * provider must choose its small layout.
 */
package com.tt.czlcalendar;

import static android.os.Looper.getMainLooper;
import static com.tt.czlcalendar.TestSupport.text;
import static com.tt.czlcalendar.TestSupport.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.util.Xml;
import android.view.View;

import com.czh.mycalendar.R;
import com.tt.czlcalendar.widget.HuangliWidgetProvider;
import com.tyme.lunar.LunarDay;
import com.tyme.solar.SolarDay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;


/** Issue 12: the home-screen widget, updated through AppWidgetManager as the manifest registers it. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppWidgetManager manager = AppWidgetManager.getInstance(app);
    /**
     * One ComponentName is used twice: to look up the receiver's meta-data and to make the update
     * broadcast explicit, so only this provider gets it.
     */
    private final ComponentName provider = new ComponentName(app, HuangliWidgetProvider.class);

    /** Provider info from the receiver's android.appwidget.provider meta-data in the manifest. */
    private AppWidgetProviderInfo manifestInfo() throws Exception {
        // Without GET_META_DATA the returned ActivityInfo has no metaData bundle, and the getInt
        // on the next line would have nothing to read.
        ActivityInfo receiver = app.getPackageManager().getReceiverInfo(provider, PackageManager.GET_META_DATA);
        XmlPullParser parser = app.getResources().getXml(receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
        // The XML resource starts at START_DOCUMENT, so the parser is moved forward to the root
        // element, whose attributes hold the provider settings.
        while (parser.next() != XmlPullParser.START_TAG) { }
        // Each value's index in this array is the index used below: 0 for minWidth and 1 for
        // initialLayout.
        TypedArray a = app.obtainStyledAttributes(Xml.asAttributeSet(parser),
                new int[]{android.R.attr.minWidth, android.R.attr.initialLayout});
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = provider;
        // getDimensionPixelSize converts the declared dp to pixels at the current density, so
        // under xhdpi a 100dp width gives 200. A missing attribute gives 0.
        info.minWidth = a.getDimensionPixelSize(0, 0);
        info.initialLayout = a.getResourceId(1, 0);
        // A TypedArray must be recycled after use; every value is read before this line.
        a.recycle();
        return info;
    }

    private View update(int id, AppWidgetProviderInfo info) {
        // Binding the id first makes the id and its info known to the shadow manager when the
        // provider updates it.
        shadowOf(manager).addBoundWidget(id, info);
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        // sendBroadcast only queues delivery. Idling the main looper runs the provider's update,
        // so the view read next reflects this update.
        shadowOf(getMainLooper()).idle();
        // Returns the view that the shadow manager inflated from the RemoteViews last given for
        // this id.
        return shadowOf(manager).getViewFor(id);
    }

    /** At density 2 the manifest's provider is updated with the layout it declares (the 4x2 one). */
    @Test
    @Config(qualifiers = "xhdpi")
    public void updateFillsTodayAndTapOpensTheApp() throws Exception {
        SolarDay solar = today();
        LunarDay lunar = solar.getLunarDay();
        AppWidgetProviderInfo info = manifestInfo();

        View v = update(7, info);
        // The manifest's declared layout is asserted, not the one the provider chose. The view
        // checks below show which one was used.
        assertEquals(R.layout.widget_4x2, info.initialLayout);
        assertEquals(String.valueOf(solar.getDay()), text(v, R.id.widget_solar_day));
        assertEquals("星期" + solar.getWeek().getName(), text(v, R.id.widget_week));
        assertEquals("农历" + lunar.getLunarMonth().getName() + lunar.getName(), text(v, R.id.widget_lunar));
        // The festival view must be visible when either the solar or the lunar day has a festival,
        // and gone otherwise.
        boolean festival = solar.getFestival() != null || lunar.getFestival() != null;
        assertEquals(festival ? View.VISIBLE : View.GONE, v.findViewById(R.id.widget_festival).getVisibility());
        String yi = text(v, R.id.widget_yi);
        // The widget shows at most three recommendations, separated by spaces. The isEmpty check
        // is needed because "".split(" ") has length 1, not 0. For example, five recommendations
        // must give "a b c", which splits into 3.
        assertEquals(Math.min(3, lunar.getRecommends().size()), yi.isEmpty() ? 0 : yi.split(" ").length);
        // endsWith is used so that any text before the day's sixty-cycle name, such as a year or
        // month pillar, does not affect the check.
        assertTrue(text(v, R.id.widget_ganzhi).endsWith(lunar.getSixtyCycle().getName() + "日"));
        // Both the wealth and joy directions come from the heavenly stem of the day's sixty-cycle.
        assertEquals(lunar.getSixtyCycle().getHeavenStem().getWealthDirection().getName(), text(v, R.id.widget_caishen));
        assertEquals(lunar.getSixtyCycle().getHeavenStem().getJoyDirection().getName(), text(v, R.id.widget_xishen));

        // The click fires the PendingIntent set on the container. Robolectric records the
        // resulting activity start, and getNextStartedActivity returns it.
        v.findViewById(R.id.widget_container).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageName(), started.getComponent().getPackageName());
        // The class is compared by name, so the test does not reference the activity class
        // directly.
        assertEquals("com.tt.czlcalendar.CSJSplashActivity", started.getComponent().getClassName());
    }

    @Test
    public void narrowWidgetGetsTheSmallLayout() throws Exception {
        AppWidgetProviderInfo info = manifestInfo();
        // Here 150 replaces the pixel width read from the manifest. This is what makes the
        // provider pick its narrow layout.
        info.minWidth = 150;

        View v = update(8, info);
        assertEquals(String.valueOf(today().getDay()), text(v, R.id.widget_solar_day));
        // The small layout has no widget_yi view, so a null result confirms that layout was
        // inflated rather than widget_4x2.
        assertNull(v.findViewById(R.id.widget_yi));
    }
}
