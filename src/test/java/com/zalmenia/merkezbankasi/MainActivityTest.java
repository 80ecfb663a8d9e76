package com.zalmenia.merkezbankasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsToolbarDrawerAndDovizList() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getNavigationIcon());
        Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        assertEquals(5, drawer.size());
        for (int id : new int[]{R.id.tema_degistir, R.id.haberler, R.id.paylasApp, R.id.oylaApp, R.id.exitApp}) {
            assertNotNull(drawer.findItem(id));
        }
        assertTrue(drawer.findItem(R.id.tema_degistir).getActionView().findViewById(R.id.tema_degistir) instanceof Switch);

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof AnaFragment);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(7, tabs.getTabCount());
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals(EnumButonlar.Doviz, AnaFragment.enumTiklanan);
    }
}
