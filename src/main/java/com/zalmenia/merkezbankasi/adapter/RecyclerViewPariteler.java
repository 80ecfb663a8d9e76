/*
 * Binds a list of ModelDovizItem objects to item_pariteler rows and opens a ChartFragment for a
 * tapped row. The constructor stores the caller's list and context; onCreateViewHolder inflates a
 * row and ViewHolder caches its text views. onBindViewHolder fills name, code, converted time,
 * alis, satis and colored yuzde from the element at that index. The row's click listener bundles
 * those values, calls MainActivity.ReklamKontrol, then replaces nav_host_fragment with the chart
 * on the back stack.
 */
package com.zalmenia.merkezbankasi.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.zalmenia.merkezbankasi.ChartFragment;
import com.zalmenia.merkezbankasi.GenelHelper;
import com.zalmenia.merkezbankasi.MainActivity;
import com.zalmenia.merkezbankasi.ModelDovizItem;
import com.zalmenia.merkezbankasi.R;

import java.util.ArrayList;

public class RecyclerViewPariteler extends RecyclerView.Adapter<RecyclerViewPariteler.ViewHolder> {
    Context nContext;
    /**
     * Elements are plain Object and cast in onBindViewHolder; the constructor overwrites this
     * empty list.
     */
    ArrayList<Object> modelItemArray = new ArrayList<>();
    LayoutInflater inflater;

    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int BANNER_AD_VIEW_TYPE = 1;

    /**
     * The list is kept by reference, so caller edits appear after the adapter is notified. context
     * must be a FragmentActivity, since row clicks cast it to one.
     */
    public RecyclerViewPariteler(Context context, ArrayList<Object> objects){
        nContext = context;
        modelItemArray = objects;}

    @Override
    public int getItemViewType(int position) {
        // Each position reports MENU_ITEM_VIEW_TYPE, so each element is inflated as item_pariteler
        // and cast to ModelDovizItem.
        return  MENU_ITEM_VIEW_TYPE;
    }

    @Override
    public RecyclerViewPariteler.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        switch (viewType) {
            case MENU_ITEM_VIEW_TYPE:
                // With attachToRoot false the row gets parent's layout params but is attached by
                // the RecyclerView, not by the inflater.
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_pariteler, parent, false);
                ViewHolder holder = new ViewHolder(view);
                inflater = (LayoutInflater) nContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                return holder;

            case BANNER_AD_VIEW_TYPE:
                // Fall through.
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_ad_container, parent, false);
                return new AdViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerViewPariteler.ViewHolder holder, int position) {

        GenelHelper genelHelper = new GenelHelper(nContext);

        switch (getItemViewType(position)) {
            case MENU_ITEM_VIEW_TYPE:

                // Throws ClassCastException when the element here is not a ModelDovizItem.
                final ModelDovizItem model = (ModelDovizItem) modelItemArray.get(position);


                holder.txtAdi.setText(model.getAdi());
                holder.txtKodadi.setText(model.getKodAdi());
                // Only the display uses TimeConvert; the bundle keeps the raw saat.
                holder.txtSaat.setText(genelHelper.TimeConvert(model.getSaat()));
                holder.txtAlis.setText(model.getAlis());
                holder.txtSatis.setText(model.getSatis());
                holder.txtYuzde.setText(model.getYuzde());
                holder.txtYuzde.setTextColor(model.getRenk());

                // Rebinding installs a fresh listener bound to this bind's model, so a recycled
                // holder never opens a previous row's chart.
                holder.parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        MainActivity.ReklamKontrol();

                        Bundle bundle = new Bundle();
                        /**  tip 1 --> doviz */
                        bundle.putInt("tip", 1);
                        bundle.putString("adi", model.getAdi());
                        bundle.putString("kodadi", model.getKodAdi());
                        bundle.putString("saat", model.getSaat());
                        bundle.putString("alis", model.getAlis());
                        bundle.putString("satis", model.getSatis());
                        bundle.putString("yuzde",  model.getYuzde());
                        bundle.putInt("renk", model.getRenk());
                        ChartFragment mChartFragment = new ChartFragment();
                        mChartFragment.setArguments(bundle);

                        // A ClassCastException is thrown on tap when nContext is not a
                        // FragmentActivity.
                        FragmentTransaction ft = ((FragmentActivity) nContext).getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.nav_host_fragment, mChartFragment);
                        // The back-stack entry lets the back button drop the chart and restore the
                        // fragment it replaced.
                        ft.addToBackStack("hesaplama");
                        ft.commit();
                    }
                });

                break;

            case BANNER_AD_VIEW_TYPE:
                try {
                    Log.d("asd-reklam", String.valueOf(position));
                    AdView adView = (AdView) modelItemArray.get(position);
                    ViewGroup adCardView = (ViewGroup) holder.itemView;
                    if (adCardView.getChildCount() > 0) {
                        adCardView.removeAllViews();
                    }
                    if (adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }

                    // Add the banner ad to the ad view.
                    adCardView.addView(adView);
                } catch (Exception e) {

                }

                break;
        }

    }

    @Override
    public int getItemCount() {
        // Bind positions run from 0 to this size minus one, matching the indices read from
        // modelItemArray.
        return modelItemArray.size();
    }

    class ViewHolder extends  RecyclerView.ViewHolder{
        TextView txtAdi, txtKodadi,txtSaat,txtAlis,txtSatis,txtYuzde;
        LinearLayout parentLayout;

        /**
         * Caches the row's views once so binding only sets text and color; every ID looked up here
         * must exist in item_pariteler or the matching setText throws NullPointerException.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.parentLayout);

            txtAdi = itemView.findViewById(R.id.txtAltinAdi);
            txtKodadi = itemView.findViewById(R.id.txtAltinKisaltma);
            txtSatis = itemView.findViewById(R.id.txtAltinSatis);
            txtSaat = itemView.findViewById(R.id.txtAltinSaat);
            txtAlis = itemView.findViewById(R.id.txtAltinAlis);
            txtYuzde = itemView.findViewById(R.id.txtAltinYuzde);
        }
    }

    public class AdViewHolder extends RecyclerViewPariteler.ViewHolder {
        AdViewHolder(View view) {
            super(view);
        }
    }

}
