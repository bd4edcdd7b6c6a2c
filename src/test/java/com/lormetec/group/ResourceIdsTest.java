package com.lormetec.group;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * The library R classes of the first commit hold fixed numbers; the app's resource table must give
 * those resources the same ids, or the libraries read the wrong attributes and dimensions.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void seededLibraryIdsMatchTheResourceTable() throws Exception {
        final String[] seeded = {"androidx.recyclerview.R$attr", "androidx.recyclerview.R$dimen",
                "androidx.recyclerview.R$styleable", "androidx.drawerlayout.R$attr",
                "androidx.drawerlayout.R$dimen", "androidx.drawerlayout.R$styleable",
                "androidx.swiperefreshlayout.R$styleable", "androidx.lifecycle.runtime.R$id"};
        for (String name : seeded) {
            final Class<?> app = Class.forName("com.lormetec.group.R$" + name.substring(name.indexOf('$') + 1));
            for (Field field : Class.forName(name).getFields()) {
                // ColorStateListItem names android:lStar, which the API-29 framework aapt links
                // against lacks; the table holds a local attribute in its place.
                if (!Modifier.isStatic(field.getModifiers()) || field.getName().startsWith("ColorStateListItem"))
                    continue;
                final Object expected = field.get(null);
                final Object actual = app.getField(field.getName()).get(null);
                if (expected instanceof int[])
                    assertArrayEquals(name + "." + field.getName(), (int[]) expected, (int[]) actual);
                else
                    assertEquals(name + "." + field.getName(), expected, actual);
            }
        }
    }
}
