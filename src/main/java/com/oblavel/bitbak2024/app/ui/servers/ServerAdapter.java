/*
 * Shows servers as card rows and turns a tap on a row into a selection broadcast.
 * onCreateViewHolder inflates the card and checks that each required child exists, and
 * ServerViewHolder keeps those views. onBindViewHolder fills them from the ServerItem at the row's
 * position. A tap goes through ServerClickListener, which later calls notifyServerSelected to
 * publish the chosen item and then a close request on RxBus. The adapter keeps the list it was
 * given by reference, so counting and binding follow that list's current contents.
 */
package com.oblavel.bitbak2024.app.ui.servers;

import kotlin.Unit;

import U5.l_2;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.oblavel.bitbak2024.app.ui.cv.TextViewMedium;
import com.oblavel.bitbak2024.app.ui.home.IndexedResultFactory;
import com.google.android.material.card.MaterialCardView;

import app.ui.binding.CardBinding;

import events.CloseEvent;
import events.RxBus;
import events.ServerSelectedEvent;

import model.ServerItem;

import app.prefs.AppPrefs;

import java.util.ArrayList;
import java.util.List;
import util.ViewUtils;

public final class ServerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read on every count, bind and selection. A selection looks its item up by the position
     * captured when the row was bound.
     */
    private List<ServerItem> servers;
    private Context context;

    public ServerAdapter(Context context, ArrayList servers) {
        this.context = context;
        this.servers = servers;
    }

    /**
     * Holds the four child views found once at creation, so binding does not search the layout
     * again.
     */
    public static final class ServerViewHolder extends RecyclerView.ViewHolder {
        private ImageView flagView;
        private ImageView wifiIcon;

        private final MaterialCardView cardView;
        private TextViewMedium nameView;

        public ServerViewHolder(CardBinding cardBinding) {
            // The binding's root becomes the row's itemView, which RecyclerView recycles between
            // positions.
            super(cardBinding.getCardRoot());
            CardBinding binding = cardBinding;

            TextViewMedium tvServerName = (TextViewMedium) binding.title;
            l_2.e("tvServerName", tvServerName);
            this.nameView = tvServerName;

            ImageView ivCountryFlag = binding.icon;
            l_2.e("ivCountryFlag", ivCountryFlag);
            this.flagView = ivCountryFlag;

            ImageView icWifi = binding.image;
            l_2.e("icWifi", icWifi);
            this.wifiIcon = icWifi;

            MaterialCardView llServer = (MaterialCardView) binding.card;
            l_2.e("llServer", llServer);
            this.cardView = llServer;
        }

        public final ImageView getFlagView() {
            return this.flagView;
        }

        public final ImageView getWifiIcon() {
            return this.wifiIcon;
        }

        public final MaterialCardView getCardView() {
            return this.cardView;
        }

        public final TextViewMedium getNameView() {
            return this.nameView;
        }
    }

    /**
     * Publishes the chosen item first and a CloseEvent second, in that order. ServerFinishAction
     * is one handler that finishes the activity on a CloseEvent. The position is looked up in the
     * list as it stands when this runs, not as it was when the row was bound.
     */
    public static void notifyServerSelected(ServerAdapter this$0, int position) {
        l_2.f("this$0", this$0);
        int counter = RxBus.counter;
        RxBus.publish(new ServerSelectedEvent(this$0.servers.get(position)));
        RxBus.publish(new CloseEvent());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Label kept when the cloud matches no case, for example "cloud2" or any other value.
        String operatorValue = "MCI";
        ServerViewHolder holder1 = (ServerViewHolder) holder;
        // The listener captures this bind's position, so a recycled row gets a new listener
        // each time it is bound, even when the steps below fail.
        holder1.getCardView().setOnClickListener(new ServerClickListener(this, position));
        // Any failure while binding, such as a null cloud or an unparsable quality, is logged and
        // skips the remaining steps.
        try {
            switch (servers.get(position).getCloud()) {
                case "cloud1":
                    operatorValue = "WIFI";
                    break;
                case "cloud3":
                    operatorValue = "MTN";
                    break;
                case "cloud4":
                    operatorValue = "OTHERS";
                    break;
            };

            // set the server name text
            if (AppPrefs.getIsIranianUser()) {
                // Example: name "A", cloud "cloud3" and delay 120 give "A-MTN-120" for an Iranian
                // user and "A-cloud3-120" otherwise.
                holder1.getNameView().setText(servers.get(position).getName() + "-" + operatorValue + "-" + servers.get(position).getDelay());
            } else {
                holder1.getNameView().setText(servers.get(position).getName() + "-" + servers.get(position).getCloud() + "-" + servers.get(position).getDelay());
            }

            ImageView flagView = holder1.getFlagView();
            String imageUrl = servers.get(position).getFlagUrl();

            // Load the country flag into the image view
            ImageLoader imageLoader = Coil.imageLoader(flagView.getContext());
            // Coil loads the flag URL into flagView, using the decoder from
            // IndexedResultFactory(1). enqueue returns at once, so the image may arrive after this
            // method ends.
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(flagView.getContext());
            requestBuilder.data(imageUrl);
            requestBuilder.target(flagView);
            requestBuilder.decoderFactory(new IndexedResultFactory(1));
            requestBuilder.build();
            imageLoader.enqueue(requestBuilder.build());

                // signal icon
                String servername = servers.get(position).getQuality().replaceAll("\\D.*", "");
                    // The digits that quality starts with are read, so "650ms" gives 650 and the
                    // middle icon. Above 800 picks the first icon and below 500 the third.
                    if(Integer.parseInt(servername) > 800){
                        holder1.getWifiIcon().setImageResource(2131231145);
                    } else if(Integer.parseInt(servername) >= 500 &&  Integer.parseInt(servername) < 801){
                        holder1.getWifiIcon().setImageResource(2131231143);
                    }else if(Integer.parseInt(servername) < 500){
                        holder1.getWifiIcon().setImageResource(2131231144);
                    }
        } catch (Exception e) {
            // Logs and returns. Any view not yet set keeps what the recycled row showed before,
            // such as its old signal icon.
            e.printStackTrace();
            Log.e("CustomServerAdapter/onBindViewHolder", Unit.INSTANCE.toString());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        l_2.f("parent", parent);

        // Inflate the layout, then bind its child views
        View  v = LayoutInflater.from(this.context).inflate(2131558573, parent, false);
        // missingViewId is updated before each lookup, so when one returns null the exception
        // below names that exact id. Lookups stop at the first missing child.
        int missingViewId = 2131362098;
        ImageView icWifi = (ImageView) ViewUtils.findChildViewById(v, 2131362098);
        if (icWifi != null) {

            missingViewId = 2131362130;
            ImageView ivCountryFlag = (ImageView) ViewUtils.findChildViewById(v, 2131362130);
            if (ivCountryFlag != null) {

                missingViewId = 2131362140;
                View viewIndicator = ViewUtils.findChildViewById(v, 2131362140);
                if (viewIndicator != null) {

                    missingViewId = 2131362168;
                    ConstraintLayout llCountry = (ConstraintLayout) ViewUtils.findChildViewById(v, 2131362168);
                    if (llCountry != null) {

                        // The inflated root is itself the card, so it is passed as both the
                        // binding root and the card view.
                        MaterialCardView cardView = (MaterialCardView) v;
                        missingViewId = 2131362492;
                        TextViewMedium tvServerName = (TextViewMedium) ViewUtils.findChildViewById(v, 2131362492);
                        if (tvServerName != null) {

                            return new ServerViewHolder(
                                    new CardBinding(cardView, icWifi, ivCountryFlag, viewIndicator, llCountry, cardView, tvServerName)
                            );
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing. getResourceName turns its id into a
        // resource name for the message.
        String s = v.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }

    @Override
    public final int getItemCount() {
        // Counts the shared list directly, so the displayed rows change only after the adapter is
        // notified.
        return this.servers.size();
    }


}
