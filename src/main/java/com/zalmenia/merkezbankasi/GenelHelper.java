/*
 * Helpers, bound to a Context, for the app's item lists. DovizIconAyarla picks a drawable whose
 * resource name matches a currency code. AltinIconAyarla matches keywords in a gold item's name to
 * set an icon and return a short label. TimeConvert trims a time string to its first five
 * characters.
 */
package com.zalmenia.merkezbankasi;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

public class GenelHelper {
    /**
     * Used to reach resources and the package name when looking up drawables.
     */
    Context context;

    public GenelHelper(Context context) {
        this.context = context;
    }

    /**
     * @param name Para birimi kısaltması örnek USD
     */
    public void  DovizIconAyarla(String name, ImageView img) {
        try {
            // Under a Turkish default locale, "I" lowercases to dotless "ı"; the replace turns it
            // back into "i", so a code such as "USD" still maps to "usd".
            name = name.toLowerCase();
            name = name.replace("ı", "i");
            // getIdentifier returns 0 when no drawable has that name. Any exception, such as a
            // null name, is only logged.
            int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            img.setImageResource(id);
        }
        catch (Exception ex){
            Log.d("asd",ex.getMessage());
        }
    }

    /**
     * Altın verilerinin ayarlanması
     *
     * @param adi  Sadeleştirilmiş altın adı
     * @param img  Grafik icon
     * @return Gösterilecek  yazı
     */
    public String AltinIconAyarla(String adi, ImageView img) {

        // Stays empty when no keyword matches, so the caller receives an empty label in that case.
        String altinEkle = "";
        //Gram Altın
        if (adi.toLowerCase().contains("gram")) {
            img.setImageDrawable(context.getResources().getDrawable(R.drawable.altin_kulce));
            altinEkle = "GA";
        }

        //14 Ayar Bilezik
        else if (adi.toLowerCase().contains("14")) {
            img.setImageDrawable(context.getResources().getDrawable(R.drawable.altin_kulce));
            altinEkle = "14";
        }
        //18 Ayar Bilezik
        else if (adi.toLowerCase().contains("18")) {
            img.setImageDrawable(context.getResources().getDrawable(R.drawable.altin_kulce));
            altinEkle = "18";
        }
        //22 Ayar Bilezik
        else if (adi.toLowerCase().contains("22")) {
            img.setImageDrawable(context.getResources().getDrawable(R.drawable.altin_bilezik));
            altinEkle = "22";
        }
        //Çeyrek Altın
        else if (adi.toLowerCase().contains("çeyrek")) {
            img.setImageDrawable(context.getResources().getDrawable(R.drawable.altin));
            altinEkle = "C";
        }
        //Yarım Altın
        else if (adi.toLowerCase().contains("yarım")) {
            img.setImageDrawable(context.getResources().getDrawable(R.drawable.altin));
            altinEkle = "Y";
        }
        //Tam Altın
        else if (adi.toLowerCase().contains("tam")) {
            img.setImageDrawable(context.getResources().getDrawable(R.drawable.altin));
            altinEkle = "T";
        }
        //Cumhuriyet Altın
        else if (adi.toLowerCase().contains("cumhuriyet")) {
            img.setImageDrawable(context.getResources().getDrawable(R.drawable.altin));
            altinEkle = "CMR";
        }
        //Ata altın
        else if (adi.toLowerCase().contains("ata")) {
            img.setImageDrawable(context.getResources().getDrawable(R.drawable.altin));
            altinEkle = "ATA";
        }
        //Gremse
        else if (adi.toLowerCase().contains("gremse")) {
            img.setImageDrawable(context.getResources().getDrawable(R.drawable.altin));
            altinEkle = "GR";
        }
        //Beşli
        else if (adi.toLowerCase().contains("beşli")) {
            img.setImageDrawable(context.getResources().getDrawable(R.drawable.altin));
            altinEkle = "BSL";
        }
        //Ikibuçuk
        else if (adi.toLowerCase().contains("ikibuçuk")) {
            img.setImageDrawable(context.getResources().getDrawable(R.drawable.altin));
            altinEkle = "IKB";
        }
        //Hamit Altın
        else if (adi.toLowerCase().contains("hamit")) {
            img.setImageDrawable(context.getResources().getDrawable(R.drawable.altin));
            altinEkle = "HA";
        }
        //Gümüş
        else if (adi.toLowerCase().contains("gümüş")) {
            img.setImageDrawable(context.getResources().getDrawable(R.drawable.altin_gumus));
            altinEkle = "GAG";
        }
        //Euro
        else if (adi.toLowerCase().contains("eur")) {
            img.setImageDrawable(context.getResources().getDrawable(R.drawable.gold_euro));
            altinEkle = "XAUEUR";
        }

        //Dolar
        else if (adi.toLowerCase().contains("ons")) {
            img.setImageDrawable(context.getResources().getDrawable(R.drawable.gold_dollar));
            altinEkle = "XAU/USD";
        } else {
            // Names matching no keyword fall back to the bar icon.
            img.setImageDrawable(context.getResources().getDrawable(R.drawable.altin_kulce));
        }


        return altinEkle;

    }

    /**
     * Keeps the first five characters, so "14:35:20" becomes "14:35". Shorter or null input makes
     * substring throw; the catch then returns the input unchanged, so "9:30" stays "9:30".
     */
    public String TimeConvert(String time) {
        try {
            time = time.substring(0, 5);
        } catch (Exception ex) {

        }
        return time;
    }


}
