/*
 * Checks that the resource wrapper finds strings, drawables and identifiers by name, converts dp
 * to pixels at the test density, and switches its locale while keeping the device locale. It also
 * checks that the Lottie manager gets its images and compositions through this wrapper. setUp
 * gives each test a fresh wrapper, built on the Robolectric application and a store theme made
 * from that application's display metrics.
 */
package com.solletix.core.library.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import com.airbnb.lottie.LottieImageAsset;
import com.ralrolia.solletix.app.R;
import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreTheme;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class AndroidResourcesTest {

    private Application app;
    private AndroidResources resources;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        resources = new AndroidResources(app, new DenhamStoreTheme(app.getResources().getDisplayMetrics(), app));
    }

    @Test
    public void stringsAndDrawablesAreFoundByName() {
        assertEquals("h2", resources.getString("theme_identifier_class_h2?"));
        assertNull(resources.getString("no such string"));
        // When given several names, getDrawable returns a drawable here because the second name is
        // a real drawable, although the first is not; a lone missing name gives null.
        assertNotNull(resources.getDrawable("no_such_drawable", "abc_ic_ab_back_material"));
        assertNull(resources.getDrawable("no_such_drawable"));
        assertEquals(app.getResources().getIdentifier("abc_ic_ab_back_material", "drawable", app.getPackageName()),
                resources.getIdentifier("abc_ic_ab_back_material"));
        assertEquals("en", resources.getLanguage());
    }

    @Test
    public void drawableIdIsZeroWhenVetoedAndMinusOneWhenTheNameIsMissing() {
        // A string resource id and id 0 both give 0, while the id two lines down gives -1, so
        // callers can tell the two results apart.
        assertEquals(0, resources.getDrawableId(R.string.asset_buy_button_icon));
        assertEquals(0, resources.getDrawableId(0));
        assertEquals(-1, resources.getDrawableId(0x7f7fffff));
        assertNull(resources.getDrawable(R.string.asset_buy_button_icon));
    }

    @Test
    public void dpToPxTruncatesAndLocaleSwitchKeepsTheDeviceLocale() {
        // hdpi: density 1.5, so 10.5 dp is 15.75 px
        assertEquals(15, resources.dpToPx(10.5f));

        Locale device = Locale.getDefault();
        resources.setLocale(new Locale("nl", "NL"));
        assertEquals(new Locale("nl", "NL"), resources.getLocale());
        assertEquals(device, resources.getDeviceLocale());
        // Puts the JVM default locale back in case setLocale changed it, so later tests in the
        // same JVM start from the device locale.
        Locale.setDefault(device);
    }

    @Test
    public void lottieImageAssetsResolveToDrawablesOfTheSameName() {
        LottieManager manager = new LottieManager(app, resources);

        // The asset asks for 24 by 12 and the bitmap comes back at exactly that size, so the
        // asset's dimensions decide the result and the file name picks the drawable.
        Bitmap bitmap = manager.fetchBitmap(new LottieImageAsset(24, 12, "image_0", "images/abc_ic_ab_back_material.png", "images/"));
        assertEquals(24, bitmap.getWidth());
        assertEquals(12, bitmap.getHeight());
        assertThrows(IllegalArgumentException.class,
                () -> manager.fetchBitmap(new LottieImageAsset(24, 24, "image_1", "images/img_missing.png", "images/")));
        // Asking twice for the same file name returns the same object, so compositions are kept by
        // name.
        assertTrue(manager.getComposition("anim.json") == manager.getComposition("anim.json"));
    }
}
