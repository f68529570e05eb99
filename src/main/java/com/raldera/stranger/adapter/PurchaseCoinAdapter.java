/*
 * Lists purchasable coin products from SkuDetails in a grid and keeps track of one selected row.
 * Each bound row shows the coin amount parsed from the product id and the product's price, and the
 * row at selectedPosition is marked as selected. Tapping a row moves the selection and redraws
 * every row. PurchaseCoinActivity replaces coins when product details arrive and reads
 * selectedPosition to decide what to buy.
 */
package com.raldera.stranger.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raldera.stranger.R;
import com.raldera.stranger.activity.PurchaseCoinActivity;

import app.ui.adapters.PurchaseCoinItemCallback;
import com.android.billingclient.api.SkuDetails;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PurchaseCoinAdapter extends RecyclerView.Adapter {
    public List<SkuDetails> coins = new ArrayList<>();
    /**
     * This is NO_POSITION until the user taps a row. After that it is an index into coins, and it
     * keeps the same index if the list is replaced.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;
    public WeakReference<PurchaseCoinActivity> activityRef;

    public PurchaseCoinAdapter(PurchaseCoinActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(activityRef.get()).inflate(R.layout.row_purchase_coin, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        SkuDetails sku = coins.get(position);
        // A new tag on every bind gives the click handler the position this holder currently
        // shows.
        myViewHolder.tag = new PurchaseCoinItemCallback(this, position);
        myViewHolder.itemView.setOnClickListener(myViewHolder);
        myViewHolder.flCoins.setSelected(selectedPosition == position);
        // The third underscore-separated part of the product id is the coin amount
        myViewHolder.tvCoinAmount.setText(sku.getSku().split("_")[2]);
        myViewHolder.tvCoinPrice.setText(sku.getPrice());
    }

    @Override
    public int getItemCount() {
        return coins.size();
    }

    public interface CoinTag {}

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView tvCoinPrice;
        public TextView tvCoinAmount;
        public FrameLayout flCoins;
        public CoinTag tag;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            PurchaseCoinItemCallback c = (PurchaseCoinItemCallback) tag;
            PurchaseCoinAdapter adapter = c.adapter;
            // Tapping the row that is already selected does nothing. A new selection calls
            // notifyDataSetChanged, so both the old and the new row rebind their selected state.
            if (adapter.selectedPosition != c.position){
                adapter.selectedPosition = c.position;
                adapter.notifyDataSetChanged();
            }
        }
    }
}
