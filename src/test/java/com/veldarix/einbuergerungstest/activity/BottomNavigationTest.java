/*
 * Selects bottom navigation items and checks which fragment ends up in fragment_container. Each
 * known item shows its own fragment instance. An item id with no section shows the home fragment
 * and is still recorded in selectedFragmentId.
 */
package com.veldarix.einbuergerungstest.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.veldarix.einbuergerungstest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BottomNavigationTest {

    @Test
    public void eachItemShowsItsSectionAndAnUnknownItemTheFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);

        assertSame(main.secondFragment, select(main, navigation, R.id.secondFragment));
        assertSame(main.thirdFragment, select(main, navigation, R.id.thirdFragment));
        assertSame(main.homeFragment, select(main, navigation, R.id.homeFragment));

        // Selecting the third section first means home must replace a different fragment, not just
        // stay on screen.
        select(main, navigation, R.id.thirdFragment);
        navigation.getMenu().add(0, 12345, 0, "unknown");
        assertSame(main.homeFragment, select(main, navigation, 12345));
        assertEquals(12345, main.selectedFragmentId);
    }

    private static Fragment select(MainActivity main, BottomNavigationView navigation, int itemId) {
        navigation.setSelectedItemId(itemId);
        // Idling the main looper lets the fragment transaction finish before findFragmentById
        // looks.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
