/*
 * Checks the resource table that Robolectric builds for the app, with all tests sharing one
 * application Context and its Resources. Every int id in the app's R class and in three library R
 * classes must resolve to a resource name under the app's package. A few values and drawables must
 * load, one styleable must parse attributes, and the package info must match BuildConfig.
 */
package com.daldevel.modify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    @Test
    public void everyIdOfTheFourRClassesResolvesToItsResource() throws Exception {
        // The library R classes are expected to resolve under BuildConfig.APPLICATION_ID too,
        // because the assertion below uses that package for every class.
        Class<?>[] rs = {R.class, com.android.vending.billing.R.class,
                com.zenbevio.purchasing.R.class, com.zenbevio.purchasing.googleplay.R.class};
        for (Class<?> r : rs) {
            for (Class<?> type : r.getDeclaredClasses()) {
                for (Field f : type.getFields()) {
                    // This skips the int[] styleable arrays; they are reached only through their
                    // index fields below.
                    if (f.getType() != int.class) continue;
                    String kind = type.getSimpleName(), name = f.getName();
                    int id = f.getInt(null);
                    // A styleable field such as LoadingImageView_circleCrop holds an index, not an
                    // id. The text before the first underscore names the int[] array, and the
                    // element at that index is the attr id. This relies on the styleable's own
                    // name having no underscore.
                    if (kind.equals("styleable")) {
                        int cut = name.indexOf('_');
                        id = ((int[]) type.getField(name.substring(0, cut)).get(null))[id];
                        kind = "attr";
                        name = name.substring(cut + 1);
                    } else if (kind.equals("style")) {
                        // Style resource names use dots where R fields use underscores, so a field
                        // Theme_Foo is expected as style/Theme.Foo.
                        name = name.replace('_', '.');
                    }
                    // The field's full name is the failure message, so a broken id points straight
                    // at its field.
                    assertEquals(type.getName() + "." + f.getName(),
                            BuildConfig.APPLICATION_ID + ":" + kind + "/" + name, res.getResourceName(id));
                }
            }
        }
        assertFalse(res.getString(R.string.app_name).isEmpty());
        assertFalse(res.getString(R.string.common_google_play_services_unknown_issue).isEmpty());
        assertEquals(12451000, res.getInteger(R.integer.google_play_services_version));
        for (int id : new int[] {R.drawable.app_icon, R.drawable.app_banner, R.drawable.unity_static_splash}) {
            assertNotNull(res.getResourceEntryName(id), context.getDrawable(id));
        }
    }

    @Test
    public void loadingImageViewStyleableReadsItsAttributes() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.imageAspectRatioAdjust, "adjust_height")
                .addAttribute(R.attr.imageAspectRatio, "1.5")
                .addAttribute(R.attr.circleCrop, "true")
                .build();
        // This resolves the three attributes against the LoadingImageView styleable. Each value is
        // then read by its index constant, not by its attr id.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadingImageView);
        // The enum name adjust_height must map to 2 in the attr definition; -1 would mean the
        // attribute was missing.
        assertEquals(2, a.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, -1));
        assertEquals(1.5f, a.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 0), 0);
        assertTrue(a.getBoolean(R.styleable.LoadingImageView_circleCrop, false));
        // After recycle the TypedArray goes back to the pool and must not be read again.
        a.recycle();
    }

    @Test
    public void installedPackageMatchesBuildConfig() throws Exception {
        PackageInfo info = context.getPackageManager().getPackageInfo(BuildConfig.APPLICATION_ID, 0);
        assertEquals(BuildConfig.APPLICATION_ID, context.getPackageName());
        // VERSION_CODE is an int and is widened here to match the long from getLongVersionCode.
        assertEquals(BuildConfig.VERSION_CODE, info.getLongVersionCode());
        assertEquals(BuildConfig.VERSION_NAME, info.versionName);
    }
}
