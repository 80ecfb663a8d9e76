/*
 * Checks HesaplamaFragment, opened from the calculator menu item once the rate list has loaded.
 * The spinner offers the loaded rows, and the fragment shows the chosen row's rates, computes a
 * result from the amount field and can swap the direction of the conversion. choose() waits until
 * the heading catches up with the spinner before anything is read, and text() and image() read
 * views from the fragment's root.
 */
package com.zalmenia.merkezbankasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HesaplamaFragmentTest {
    MainActivity activity;
    View root;

    @Before
    public void setUp() throws Exception {
        StubServerHelper.start();
        activity = StubServerHelper.launch(MainActivity.class, null).get();
        // The calculator is filled from the rows already loaded, so setUp waits for all three
        // Döviz rows first.
        StubServerHelper.waitForRows(activity.findViewById(R.id.continerRecycler), 3);
    }

    @After
    public void tearDown() {
        StubServerHelper.closeActivities();
    }

    void openCalculator() throws Exception {
        shadowOf(activity).clickMenuItem(R.id.app_bar_hesapla);
        StubServerHelper.waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof HesaplamaFragment);
        root = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getView();
    }

    void choose(int position) throws Exception {
        Spinner spinner = root.findViewById(R.id.spinner);
        spinner.setSelection(position);
        // A new selection reaches the heading after a delay, so the test waits until the heading
        // shows the chosen item before reading the rates.
        StubServerHelper.waitUntil(() -> spinner.getSelectedItem().equals(text(R.id.textViewTamAd)));
    }

    String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    int image(int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void dovizRatesAmountsDirectionAndWrongAmount() throws Exception {
        openCalculator();
        Spinner spinner = root.findViewById(R.id.spinner);
        // The spinner holds the same three Döviz rows, with the pound last.
        assertEquals(3, spinner.getCount());
        assertEquals("İngiliz Sterlini", spinner.getItemAtPosition(2));

        choose(1);
        assertEquals("Euro", text(R.id.textViewTamAd));
        // By default the value field takes the sell rate, 36.15 for the Euro, and the buy rate is
        // 36.00.
        assertEquals("36.15", text(R.id.editTextHesaplaDeger));
        assertEquals("36.00", text(R.id.radioAlis));
        assertEquals("36.15", text(R.id.radioSatis));
        assertEquals(R.drawable.eur, image(R.id.imageViewNekadar));
        assertEquals(R.drawable.tur, image(R.id.imageViewTrToplam));

        EditText amount = root.findViewById(R.id.EditTextHesaplaCarpan);
        amount.setText("2");
        // 2 × 36.15 = 72.30, shown as "72.3".
        assertEquals("72.3", text(R.id.textViewHesaplaSonuc));

        ((RadioButton) root.findViewById(R.id.radioAlis)).performClick();
        assertEquals("36.00", text(R.id.editTextHesaplaDeger));
        // Choosing the buy rate recomputes at once: 2 × 36.00 = 72.0.
        assertEquals("72.0", text(R.id.textViewHesaplaSonuc));

        root.findViewById(R.id.btn_yerdegistir).performClick();
        // After the swap the amount is divided by the rate: 2 ÷ 36.00 ≈ 0.0556, shown as ".06".
        // The two icons trade places.
        assertEquals(".06", text(R.id.textViewHesaplaSonuc));
        assertEquals(R.drawable.tur, image(R.id.imageViewNekadar));
        assertEquals(R.drawable.eur, image(R.id.imageViewTrToplam));

        amount.setText("1.2.3");
        // An amount that cannot be read as a number gives "0".
        assertEquals("0", text(R.id.textViewHesaplaSonuc));

        choose(2);
        // The buy choice stays in force when the currency changes, so the pound's value field
        // shows its buy rate of 43.00.
        assertTrue(((RadioButton) root.findViewById(R.id.radioAlis)).isChecked());
        assertEquals("43.00", text(R.id.editTextHesaplaDeger));
    }

    @Test
    public void altinListsGoldWithItsIcons() throws Exception {
        activity.findViewById(R.id.btn_altin).performClick();
        StubServerHelper.waitForRows(activity.findViewById(R.id.continerRecycler), 3);
        openCalculator();
        // For gold the first row, Gram Altın, shows the bullion icon and Çeyrek shows the coin
        // icon.
        assertEquals(R.drawable.altin_kulce, image(R.id.imageViewNekadar));
        choose(1);
        assertEquals("Çeyrek Altın", text(R.id.textViewTamAd));
        assertEquals(R.drawable.altin, image(R.id.imageViewNekadar));
        ((EditText) root.findViewById(R.id.EditTextHesaplaCarpan)).setText("1");
        // An amount of 1 gives 4800.0, so Çeyrek's rate here is 4800.
        assertEquals("4800.0", text(R.id.textViewHesaplaSonuc));
        // The shared static hesapDovizData holds the gold rows once Altın is the current category.
        assertTrue(AnaFragment.hesapDovizData.get(1).getAdi().startsWith("Çeyrek"));
    }
}
