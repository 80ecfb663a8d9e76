/*
 * Implements a conversion calculator screen for one currency or gold item chosen from the shared
 * list AnaFragment.hesapDovizData, where the item's buy or sell rate fills one field and the user
 * types an amount in another. onCreateView must run first because it stores root, which every
 * later lookup uses; onViewCreated then loads the list and the tip argument, fills the fields
 * through StartDegerleri and only then attaches the listeners. The rate watcher, the amount
 * watcher, the buy/sell radio group, the spinner and the swap controls all end in HesaplamaSonucu.
 * That method multiplies or divides depending on secilenTrmi, which ChangeKurlar flips.
 */
package com.zalmenia.merkezbankasi;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class HesaplamaFragment extends Fragment {
    String aktifKod = "EUR";
    String alisDegeri,satisDegeri,secilenKur,secilenKurDegistirdi;
    double secilenCarpan;
    double secilenCarpilacak;
    boolean secilenTrmi;
    /**
     * secilenFlag is the icon of the selected item and secilenDefaultFlag the icon of the other
     * side; ChangeKurlar swaps the two.
     */
    int secilenFlag ,secilenDefaultFlag;
    int secilenIndex;
    double secilenNekadar;
    TextView deger;
    TextView toplam;
    int resimFlagID;
    FrameLayout conClose;
    View root;
    /**
     * Holds the same list object as AnaFragment.hesapDovizData, so secilenIndex indexes that list
     * and the spinner entries built from it.
     */
    ArrayList<ModelDovizItem> dovizItemData;
public AdView bannerAdmob;
/**
 * Set from the "tip" argument: 1 looks up the icon by currency code, 2 picks a gold icon by name,
 * and any other value leaves secilenFlag unchanged.
 */
int tip=0;
public HesaplamaFragment() {
}
@Override
public View onCreateView(
        LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState
) {
    View view = inflater.inflate(R.layout.fragment_hesaplama, container, false);
    root =view;
    // Runs after root is assigned because BannerlariYukle finds the ad view through root.
    BannerlariYukle();
    return  view;
}
/**
 * Reloads every field for dovizItemData[secilenIndex] and always resets the direction to multiply
 * with the default icon on the result side, so choosing from the spinner also undoes an earlier
 * swap.
 */
void StartDegerleri(){
    alisDegeri= dovizItemData.get(secilenIndex).getAlis();
    satisDegeri= dovizItemData.get(secilenIndex).getSatis();
    if (tip==1){
        secilenFlag  = SecilenDovizIconAyarla(dovizItemData.get(secilenIndex).getKodAdi());
    }else if (tip==2){
        secilenFlag= AltinIconAyarla(dovizItemData.get(secilenIndex).getAdi());
    }
    secilenKurDegistirdi= dovizItemData.get(secilenIndex).getKodAdi();
    secilenDefaultFlag=R.drawable.tur;
    secilenTrmi=true;
    String trDegeri= dovizItemData.get(secilenIndex).getSatis();



    deger=root.findViewById(R.id.editTextHesaplaDeger);
    // The radio buttons belong to the activity layout, not to root, so they are looked up through
    // getActivity().
    RadioButton radioAlis=getActivity().findViewById(R.id.radioAlis);
    RadioButton radioSatis=getActivity().findViewById(R.id.radioSatis);
    // The rate shown follows the checked radio: the buy value if radioAlis is checked, otherwise
    // the sell value.
    deger.setText(radioAlis.isChecked() ? dovizItemData.get(secilenIndex).getAlis() : trDegeri);
    radioAlis.setText( dovizItemData.get(secilenIndex).getAlis());
    radioSatis.setText( dovizItemData.get(secilenIndex).getSatis());
    ((ImageView)root.findViewById(R.id.imageViewNekadar)).setImageResource(secilenFlag);
    ((TextView)root.findViewById(R.id.textViewTamAd)).setText(dovizItemData.get(secilenIndex).getAdi());
    toplam=root.findViewById(R.id.textViewHesaplaSonuc);
    ((ImageView)root.findViewById(R.id.imageViewTrToplam)).setImageResource(secilenDefaultFlag);

}
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    // Hides the search and calculate menu items while this screen is shown; any exception, such as
    // a missing toolbar or an unset menuList, is ignored so setup still continues.
    try{
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
        AnaFragment.menuList.findItem(R.id.app_bar_hesapla).setVisible(false);
        AnaFragment.menuList.findItem(R.id.app_bar_search).setVisible(false);
    }catch (Exception e){}
        dovizItemData=AnaFragment.hesapDovizData;
        Bundle args = getArguments();
        if (args != null) {
            tip = args.getInt("tip");
        }
        // Runs before the watchers are attached, so filling the rate field here does not trigger a
        // calculation.
        StartDegerleri();
        final EditText  edittext= root.findViewById(R.id.EditTextHesaplaCarpan);
        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
            @Override
            public void afterTextChanged(Editable s) {
                try{
                    // An empty or non-numeric amount throws NumberFormatException, and the catch
                    // below then shows "0".
                    secilenNekadar= Double.parseDouble(edittext.getText().toString());
                    HesaplamaSonucu();
                }catch (Exception ex){
                    try{
                        toplam.setText("0");
                    }catch (Exception ex2){

                    }
                }

            }
        });
        ((TextView)root.findViewById(R.id.editTextHesaplaDeger)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try{
                    // Runs on every rate change, including the setText calls from the radio
                    // listener and from StartDegerleri after a spinner pick.
                    HesaplamaSonucu();
                }catch (Exception ex){
                    toplam.setText("");
                }

            }
        });
        ImageButton changeButton=root.findViewById(R.id.btn_yerdegistir);
        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChangeKurlar(view);
            }
        });
        ImageView imageViewNekadar=root.findViewById(R.id.imageViewNekadar);
        imageViewNekadar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChangeKurlar(view);
            }
        });
        final RadioGroup radioGroup=getActivity().findViewById(R.id.radio_grup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId==R.id.radioAlis){
                    // This setText already fires the rate watcher, which calls HesaplamaSonucu, so
                    // the explicit call below computes the same result a second time.
                    deger.setText( dovizItemData.get(secilenIndex).getAlis());
                }else if (checkedId==R.id.radioSatis){
                    deger.setText( dovizItemData.get(secilenIndex).getSatis());
                }
                try{
                    HesaplamaSonucu();
                }catch (Exception ex){
                    toplam.setText("");
                }
            }
        });




        //spinner
        ArrayAdapter<String> adapter;
        adapter = new ArrayAdapter<String>(getContext(), R.layout.hesapla_snipper_item);
        adapter.setDropDownViewResource(R.layout.hesapla_snipper_item);
        // Names are added in list order, so a spinner position equals an index into dovizItemData.
        for(int i=0;i < dovizItemData.size();i++){
            adapter.add(dovizItemData.get(i).getAdi());
        }
        Spinner s = getActivity().findViewById(R.id.spinner);
        // This second call replaces the drop-down layout set just above, so the drop-down uses the
        // platform layout.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        s.setAdapter(adapter);
        s.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try{
                    secilenIndex=position;
                    Log.d("asd", String.valueOf(position));
                    // StartDegerleri rewrites the rate field, and the rate watcher recalculates
                    // before the explicit HesaplamaSonucu call.
                    StartDegerleri();
                    HesaplamaSonucu();
                }catch (Exception ex){
                    toplam.setText("");
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }
    //spinner image icon-altın icon
    int SecilenDovizIconAyarla(String s){
        // Getting 0 means no icon: getIdentifier returns 0 when no drawable has that name, and a
        // thrown exception also leaves 0.
        int resid = 0;
        try {
            // Lowercases the code and maps dotless ı to i to form a resource name; for example
            // "USD" becomes "usd" and resolves to a drawable named usd if one exists.
            s=s.toLowerCase().replace("ı","i");
            Resources res= getResources();
            resid = res.getIdentifier(s, "drawable",  getContext().getPackageName());
        }catch (Exception ex){
            Log.d("asd",ex.getMessage());

        }
        return resid;
    }
    int AltinIconAyarla(String s){
        // Only the first matching substring wins, checked top to bottom, and a name that matches
        // nothing keeps the bullion icon; for example "Çeyrek Altın" lowercases to "çeyrek altın",
        // misses gram, 14, 18 and 22, and then matches çeyrek.
        int id=R.drawable.altin_kulce;
        if (s.toLowerCase().contains("gram")){
            id=R.drawable.altin_kulce;
        }else if (s.toLowerCase().contains("14")){
            id=R.drawable.altin_kulce;
        }else if (s.toLowerCase().contains("18")){
            id=R.drawable.altin_kulce;
        }else if (s.toLowerCase().contains("22")){
            id=R.drawable.altin_bilezik;
        }else if (s.toLowerCase().contains("çeyrek")){
            id=R.drawable.altin;
        }else if (s.toLowerCase().contains("yarım")){
            id=R.drawable.altin;
        }else if (s.toLowerCase().contains("tam")){
            id=R.drawable.altin;
        }else if (s.toLowerCase().contains("cumhuriyet")){
            id=R.drawable.altin;
        }else if (s.toLowerCase().contains("ata")){
            id=R.drawable.altin;
        }else if (s.toLowerCase().contains("gremse")){
            id=R.drawable.altin;
        }else if (s.toLowerCase().contains("beşli")){
            id=R.drawable.altin;
        }else if (s.toLowerCase().contains("ikibuçuk")){
            id=R.drawable.altin;
        }else if (s.toLowerCase().contains("hamit")){
            id=R.drawable.altin;
        }else if (s.toLowerCase().contains("gümüş")){
            id=R.drawable.altin_gumus;
        }else if (s.toLowerCase().contains("eur")){
            id=R.drawable.gold_euro;
        }else if (s.toLowerCase().contains("ons")){
            id=R.drawable.gold_dollar;
        }

        return id;
    }
/**
 * Throws NumberFormatException when either field is empty or not a plain number, so every caller
 * wraps it in try/catch.
 */
public void HesaplamaSonucu(){
    Log.d("asd","metotda");
    TextView sonuc;
    TextView cevrilecekDeger=root.findViewById(R.id.editTextHesaplaDeger);
    ImageView cevrilecekDegerFlag=root.findViewById(R.id.imageViewNekadar);
    // Both icons are reapplied on every call, so after ChangeKurlar swaps the flags the images
    // follow the new sides.
    cevrilecekDegerFlag.setImageResource(secilenFlag);
    ImageView cevrilSonucFlag=root.findViewById(R.id.imageViewTrToplam);
    cevrilSonucFlag.setImageResource(secilenDefaultFlag);
    sonuc=root.findViewById(R.id.textViewHesaplaSonuc);
    final  EditText  edittext= root.findViewById(R.id.EditTextHesaplaCarpan);
    double cevrilecekDegerDouble, CevrilecekCarpanDouble, CevrilenDouble;
    cevrilecekDegerDouble=Double.parseDouble(cevrilecekDeger.getText().toString());
    CevrilecekCarpanDouble=Double.parseDouble(edittext.getText().toString());
    // When secilenTrmi is true the result is rate times amount, for example 30.5 × 2 = 61; after a
    // swap it is amount divided by rate, for example 100 / 30.5 ≈ 3.2787.
    if(secilenTrmi)
        CevrilenDouble=cevrilecekDegerDouble*CevrilecekCarpanDouble;
    else
        CevrilenDouble=CevrilecekCarpanDouble/cevrilecekDegerDouble;
    // Keeps at most two fraction digits and no forced integer digit, so 61.0 shows "61", 3.2787
    // shows "3.28" and 0.25 shows ".25"; the decimal separator comes from the default locale.
    DecimalFormat format = new DecimalFormat(".##");
    sonuc.setText(format.format(CevrilenDouble));
}

/**
 * Swaps the icons and the secilenKur and secilenKurDegistirdi pair and flips the direction, so
 * pressing it twice returns to the first state.
 */
public void ChangeKurlar(View view){
    int tempFlag=secilenFlag;
    secilenFlag=secilenDefaultFlag;
    secilenDefaultFlag=tempFlag;
     String tempKur=secilenKur;
    secilenKur=  secilenKurDegistirdi;
    secilenKurDegistirdi=tempKur;
    if (secilenTrmi){
        secilenTrmi=false;
    }else {
        secilenTrmi=true;
    }
    try{
        HesaplamaSonucu();
    }catch (Exception ex){
        // Failures are only logged, so the result text keeps its previous value.
        Log.d("asd",ex.getMessage());
    }
}
/**
 * Must run after root is set; the banner container becomes visible only once an ad has loaded.
 */
public void BannerlariYukle(){
   bannerAdmob=root.findViewById(R.id.adView);
    AdRequest adRequestBanner = new AdRequest.Builder().build();
    bannerAdmob.setAdListener(new AdListener() {
        @Override
        public void onAdLoaded() {
            // Code to be executed when an ad finishes loading.
            root.findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
        }

        @Override
        public void onAdOpened() {
            // Code to be executed when an ad opens an overlay that
            // covers the screen.
        }

        @Override
        public void onAdClicked() {
            // Code to be executed when the user clicks on an ad.
        }

        @Override
        public void onAdClosed() {
            // Code to be executed when the user is about to return
            // to the app after tapping on an ad.
        }
    });
    bannerAdmob.loadAd(adRequestBanner);
}

}
