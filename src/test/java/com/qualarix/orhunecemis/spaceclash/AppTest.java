/*
 * Robolectric tests check the packaged app as a whole. Launching its launcher activity must reach
 * the resumed state with the expected icon and banner. Every generated resource id must resolve to
 * a loadable resource whose entry and type names match. The app's own push permission must be
 * signature-protected and requested by the app itself.
 */
package com.qualarix.orhunecemis.spaceclash;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void launchStartsTheGame() throws Exception {
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // The launch intent's component names the activity class, and asSubclass throws if that class
    // is not an Activity.
    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    // setup drives the activity through create, start and resume.
    assertTrue(Robolectric.buildActivity(type, intent).setup().get().isResumed());
    assertEquals(R.drawable.icon, app.getApplicationInfo().icon);
    assertEquals(R.drawable.banner, app.getApplicationInfo().banner);
  }

  @Test
  public void everyIdNamesItsPackagedResource() throws Exception {
    Resources resources = app.getResources();
    // Each nested class of R, such as R.drawable, holds one public int field per resource id.
    for (Class<?> type : R.class.getClasses()) {
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        assertEquals(field.getName(), resources.getResourceEntryName(id));
        assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
        if (type == R.drawable.class) {
          assertNotNull(resources.getDrawable(id, null));
        } else {
          // Other resources only need to open as a raw stream, so opening and closing it proves
          // they were packaged.
          resources.openRawResource(id).close();
        }
      }
    }
  }

  @Test
  public void ownPushPermissionIsDeclaredAndUsed() throws Exception {
    PackageManager manager = app.getPackageManager();
    // Signature protection limits holding this permission to apps signed with the same
    // certificate.
    assertEquals(PermissionInfo.PROTECTION_SIGNATURE, manager.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0).getProtection());
    String[] requested = manager.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
    assertTrue(Arrays.asList(requested).contains(Manifest.permission.C2D_MESSAGE));
  }
}
