/*
 * Robolectric tests that check the built app against its generated BuildConfig and R classes. One
 * test compares the installed package's metadata with BuildConfig. The other uses reflection to
 * require every R id to map back to its type and field name, then checks sample values, a splash
 * theme's resolved attributes and lookups that must throw.
 */
package com.dorlelix.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Context app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void appIsWhatBuildConfigSays() throws Exception {
    PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
    assertEquals(BuildConfig.APPLICATION_ID, info.packageName);
    assertEquals(BuildConfig.VERSION_NAME, info.versionName);
    assertEquals(BuildConfig.VERSION_CODE, info.getLongVersionCode());
    // Masking with FLAG_DEBUGGABLE turns the flags word into a boolean that must equal the build's
    // DEBUG.
    assertEquals(BuildConfig.DEBUG, (info.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    assertEquals(res.getString(R.string.app_name), info.applicationInfo.loadLabel(app.getPackageManager()).toString());
  }

  @Test
  public void everyIdOfRResolvesToItsTypeAndName() throws Exception {
    // Each nested R class is named after a resource type, and its public static int fields hold
    // the ids, so getInt(null) reads the static value.
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
        assertEquals(field.getName(), res.getResourceEntryName(id));
      }
    }
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    assertEquals("contain", res.getString(R.string.expo_splash_screen_resize_mode));
    assertEquals(0xff023c69, res.getColor(R.color.colorPrimary, null));
    // The cast fails with ClassCastException unless the logo is a ColorDrawable; color 0 is fully
    // transparent.
    assertEquals(0, ((ColorDrawable) res.getDrawable(R.drawable.splashscreen_logo, null)).getColor());
    assertNotNull(res.getDrawable(R.mipmap.ic_launcher, null));
    try (InputStream font = res.openRawResource(R.raw.assets_fonts_spacemonoregular)) {
      // A first read of -1 means the raw font resource is empty.
      assertEquals(-1, font.read());
    }
    Resources.Theme theme = res.newTheme();
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    TypedValue value = new TypedValue();
    // Passing true follows references to the final color, and the same TypedValue is reused for
    // the next lookup.
    theme.resolveAttribute(android.R.attr.colorPrimary, value, true);
    assertEquals(0xff023c69, value.data);
    theme.resolveAttribute(android.R.attr.windowSplashScreenBackground, value, true);
    assertEquals(0xffffffff, value.data);

    assertThrows(Resources.NotFoundException.class, () -> res.getString(0x7f130020));
    // A string id asked for as an integer throws rather than being converted.
    assertThrows(Resources.NotFoundException.class, () -> res.getInteger(R.string.app_name));
  }
}
