/*
 * Binds a mixed list to RecyclerView rows, where each element is either a ModelHaberItem shown as
 * a title, time and picture row or an AdView placed inside a banner container. getItemViewType
 * picks the row kind from the position alone. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the element at that position to the type that kind implies. The caller
 * must therefore put AdView objects at exactly the banner positions. The constructor keeps the
 * caller's list reference, and tapping a news row opens ActivityWebView with the item's link.
 */
package com.zalmenia.merkezbankasi.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.zalmenia.merkezbankasi.ActivityWebView;
import com.zalmenia.merkezbankasi.MainActivity;
import com.zalmenia.merkezbankasi.R;
import com.zalmenia.merkezbankasi.models.ModelHaberItem;

import java.util.ArrayList;

public class RecyclerViewAdapterHaberler extends RecyclerView.Adapter<RecyclerViewAdapterHaberler.ViewHolder>
{

    /**
     * Used both for Glide requests and for startActivity; starting an activity without
     * FLAG_ACTIVITY_NEW_TASK needs an Activity context.
     */
    Context nContext;
    LayoutInflater inflater;
    /**
     * The constructor replaces this initial list with the caller's own, so the adapter shows
     * whatever that list holds once the caller notifies it of changes.
     */
    ArrayList<Object> modelItem = new ArrayList<>();


    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int BANNER_AD_VIEW_TYPE = 1;

    public RecyclerViewAdapterHaberler(Context mContext, ArrayList<Object> modelHaberItems)
    {
        this.nContext=mContext;
        this.modelItem=modelHaberItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Any view type other than BANNER_AD_VIEW_TYPE falls through to the news row layout.
        switch (viewType)
        { case MENU_ITEM_VIEW_TYPE:
            // Fall through.
            default:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_haber, parent, false);
                ViewHolder
                        viewHolder = new  ViewHolder(view);
                inflater = (LayoutInflater) nContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                return viewHolder;
            case BANNER_AD_VIEW_TYPE:
                View bannerLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_ad_container, parent, false);
                // AdViewHolder extends ViewHolder, so the base constructor also runs its id
                // lookups on the banner container; the banner branch below uses only itemView.
                return new AdViewHolder(bannerLayoutView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        int viewType = getItemViewType(position);
        switch (viewType)
        {
            case MENU_ITEM_VIEW_TYPE:
                // Fall through.
            default:
                // Throws ClassCastException if anything other than a ModelHaberItem sits at a
                // non-banner position.
                final ModelHaberItem model= (ModelHaberItem) modelItem.get(position);
                holder.baslik.setText(model.getBaslik());
                holder.zaman.setText(model.getTarih());
                // getResim must not return null; an empty string clears the picture instead.
                if (!model.getResim().isEmpty())
                {
                    Glide.with(nContext).load(model.getResim()).into(holder.resim);
                }
                else
                {
                    // A recycled row may still show or be loading another item's picture.
                    Glide.with(nContext).clear(holder.resim);
                }
                // Each bind sets a new listener that replaces the old one and captures this bind's
                // model, so a recycled row opens the link of the item it now shows.
                holder.itemView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        Bundle bundle = new Bundle();
                        bundle.putString("link",model.getLink());
                        Intent intent = new Intent(nContext,ActivityWebView.class);
                        intent.putExtras(bundle);
                        nContext.startActivity(intent);
                        MainActivity.ReklamKontrol();
                    }
                });
                break;
            case BANNER_AD_VIEW_TYPE:
                try
                {
                    Log.d("asd-reklam",String.valueOf(position));
                    // The element at a banner position must be an AdView; any exception in this
                    // block is caught, leaving the container as it was at the failing step.
                    AdView adView = (AdView) modelItem.get(position);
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
        // Ads and news items live in the same list, so both are counted.
        return modelItem.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // From ITEMS_FIRST_AD on, every ITEMS_PER_AD-th row is a banner ad.
        boolean isBannerAdGridPosition =
                position >= MainActivity.ITEMS_FIRST_AD
                        && (position - MainActivity.ITEMS_FIRST_AD) % MainActivity.ITEMS_PER_AD == 0;
        // Example: with ITEMS_FIRST_AD 3 and ITEMS_PER_AD 5, positions 3, 8 and 13 give
        // BANNER_AD_VIEW_TYPE, while 0–2 and 4–7 give MENU_ITEM_VIEW_TYPE. An ITEMS_PER_AD of zero
        // throws ArithmeticException once position reaches ITEMS_FIRST_AD.
        return isBannerAdGridPosition ? BANNER_AD_VIEW_TYPE : MENU_ITEM_VIEW_TYPE;
    }

    /**
     * Does the view lookups once per inflated view, so every later bind reuses them.
     */
    class ViewHolder extends RecyclerView.ViewHolder
    {
        LinearLayout parentLayout;
        TextView zaman,baslik;
        ImageView resim;

        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);
            parentLayout=itemView.findViewById(R.id.parentLayout);
            zaman=itemView.findViewById(R.id.zaman);
            baslik=itemView.findViewById(R.id.baslik);
            resim=itemView.findViewById(R.id.resim);
        }
    }
}
