/*
 * Shows a list of ModelBorsaItem rows with name, code name, time, sell value and percentage.
 * Tapping a row swaps the nav_host_fragment content for a ChartFragment built from that row's
 * values. getItemViewType yields MENU_ITEM_VIEW_TYPE for every position, so item_borsa is always
 * inflated, each element is cast to ModelBorsaItem, and the banner create and bind paths run for
 * no position. The constructor keeps the caller's list reference. The context has to be a
 * FragmentActivity because the click handler casts it.
 */
package com.zalmenia.merkezbankasi.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.zalmenia.merkezbankasi.ChartFragment;
import com.zalmenia.merkezbankasi.GenelHelper;
import com.zalmenia.merkezbankasi.MainActivity;
import com.zalmenia.merkezbankasi.ModelBorsaItem;
import com.zalmenia.merkezbankasi.R;

import java.util.ArrayList;

public class RecyclerViewBorsa extends RecyclerView.Adapter<RecyclerViewBorsa.ViewHolder>
{

    /**
     * Has to be a FragmentActivity: the click handler casts it to reach getSupportFragmentManager,
     * and any other Context throws ClassCastException on the first tap.
     */
    Context nContext;
    LayoutInflater inflater;
    ArrayList<Object> modelItemArray = new ArrayList<>();


    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int BANNER_AD_VIEW_TYPE = 1;

    public RecyclerViewBorsa(Context mContext, ArrayList<Object> objects)
    {
        this.nContext=mContext;
        this.modelItemArray =objects;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // All view types but BANNER_AD_VIEW_TYPE use the item_borsa layout.
        switch (viewType)
        { case MENU_ITEM_VIEW_TYPE:
            // Fall through.
            default:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_borsa, parent, false);
                ViewHolder
                        viewHolder = new  ViewHolder(view);
                inflater = (LayoutInflater) nContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                return viewHolder;
            case BANNER_AD_VIEW_TYPE:
                View bannerLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_ad_container, parent, false);
                // AdViewHolder inherits ViewHolder's constructor, so the item id lookups also run
                // against this banner container.
                return new AdViewHolder(bannerLayoutView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        // A new GenelHelper each bind; it is used here only for TimeConvert.
        final GenelHelper helper = new GenelHelper(nContext);
        int viewType = getItemViewType(position);
        switch (viewType)
        {
            case MENU_ITEM_VIEW_TYPE:
                // Fall through.
            default:
                // All positions land in this branch, so each list element must be a ModelBorsaItem
                // or this cast throws.
                final ModelBorsaItem model = (ModelBorsaItem) modelItemArray.get(position);
                holder.txtAdi.setText(model.getAdi());
                holder.txtKodadi.setText(model.getKodAdi());
                // The row shows the converted time, while the chart bundle below receives the raw
                // saat string.
                holder.txtSaat.setText(helper.TimeConvert(model.getSaat()));
                holder.txtSatis.setText(model.getSatis());
                holder.txtYuzde.setText(model.getYuzde());
                // getRenk is a color int passed straight to setTextColor, not a resource id.
                holder.txtYuzde.setTextColor(model.getRenk());
                // Rebinding replaces the listener from the row's previous item, and the captured
                // model keeps the tap tied to the item now displayed.
                holder.parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        MainActivity.ReklamKontrol();
                        Bundle bundle = new Bundle();
                        bundle.putInt("tip",2);
                        bundle.putString("adi", model.getAdi());
                        bundle.putString("kodadi", model.getKodAdi());
                        bundle.putString("saat", model.getSaat());
                        // alis is always "-" here, not a model value; tip is fixed at 2 and the
                        // other keys copy this row's fields.
                        bundle.putString("alis", "-");
                        bundle.putString("satis", model.getSatis());
                        bundle.putString("yuzde", model.getYuzde());
                        bundle.putInt("renk", model.getRenk());
                        ChartFragment chartFragment = new ChartFragment();
                        chartFragment.setArguments(bundle);
                        FragmentTransaction transaction = ((FragmentActivity)nContext).getSupportFragmentManager().beginTransaction();
                        // replace swaps out the fragment in nav_host_fragment and the back stack
                        // entry "hesaplama" lets Back restore this list; commit schedules the
                        // change for later.
                        transaction.replace(R.id.nav_host_fragment,chartFragment);
                        transaction.addToBackStack("hesaplama");
                        transaction.commit();
                    }
                });
                break;
            case BANNER_AD_VIEW_TYPE:
                // Only for BANNER_AD_VIEW_TYPE, which getItemViewType here gives for no position;
                // the element would then need to be an AdView, and any exception in the block is
                // swallowed.
                try
                {
                    Log.d("asd-reklam",String.valueOf(position));
                    AdView adView = (AdView) modelItemArray.get(position);
                    ViewGroup adCardView = (ViewGroup) holder.itemView;
                    // The AdViewHolder recycled by the RecyclerView may be a different
                    // instance than the one used previously for this position. Clear the
                    // AdViewHolder of any subviews in case it has a different
                    // AdView associated with it, and make sure the AdView for this position doesn't
                    // already have a parent of a different recycled AdViewHolder.
                    if (adCardView.getChildCount() > 0)
                    {
                        adCardView.removeAllViews();
                    }
                    if (adView.getParent() != null)
                    {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }

                    // Add the banner ad to the ad view.
                    adCardView.addView(adView);
                }
                catch (Exception ex)
                {

                }
                break;
        }


    }

    /** Holder for a row that contains a banner ad. */
    public class AdViewHolder extends ViewHolder
    {
        AdViewHolder(View view)
        {
            super(view);
        }
    }

    @Override
    public int getItemCount()
    {
        // Number of elements in the caller's list at the time of the call.
        return modelItemArray.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // A single row type for all positions, so nothing is bound as an ad.
        return MENU_ITEM_VIEW_TYPE;
    }

    /**
     * imgIcon and txtAlis are found here but never set by onBindViewHolder, so they show whatever
     * item_borsa defines.
     */
    class ViewHolder extends RecyclerView.ViewHolder
    {
        LinearLayout parentLayout;
        TextView txtAdi,txtKodadi,txtSatis,txtYuzde,txtSaat,txtAlis;
        ImageView imgIcon;

        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);
            parentLayout=itemView.findViewById(R.id.parentLayout);
            imgIcon=itemView.findViewById(R.id.imgAltinIcon);
            txtAdi=itemView.findViewById(R.id.txtAltinAdi);
            txtKodadi=itemView.findViewById(R.id.txtAltinKisaltma);
            txtSatis=itemView.findViewById(R.id.txtAltinSatis);
            txtSaat=itemView.findViewById(R.id.txtAltinSaat);
            txtAlis=itemView.findViewById(R.id.txtAltinAlis);
            txtYuzde=itemView.findViewById(R.id.txtAltinYuzde);
        }
    }
}
