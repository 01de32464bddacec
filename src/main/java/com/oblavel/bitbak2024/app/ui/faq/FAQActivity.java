/*
 * Shows a fixed list of five question-and-answer pairs in a vertical RecyclerView. onCreate
 * inflates the binding into the field, keeps the screen on, hides the header's second image, sets
 * the orientation and then calls setupViews. setupViews wires the header's first image to a
 * FaqClickListener, builds the FaqItem list from string resources and hands it to a FaqAdapter.
 * Any exception in onCreate, including one thrown from setupViews, is caught and passed to
 * CrashLogger instead of ending the activity.
 */
package com.oblavel.bitbak2024.app.ui.faq;

import kotlin.collections.CollectionsKt;

import runtime.Kotlin_Intrinsics;

import android.os.Build;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ads.CrashLogger;
import app.ui.binding.RecyclerPanelBinding;

import com.oblavel.bitbak2024.R;
import com.oblavel.bitbak2024.app.ui.FaqClickListener;

import java.util.List;

public final class FAQActivity extends Hilt_FAQActivity {
    public static final int ZERO_FLAG = 0;
    private RecyclerPanelBinding binding;

    /**
     * Needs the binding that onCreate assigns first; each nullcheck on the field throws if this
     * runs before that.
     */
    private final void setupViews() {
        RecyclerPanelBinding recyclerPanelBinding = this.binding;
        Kotlin_Intrinsics.nullcheck(recyclerPanelBinding);
        recyclerPanelBinding.listHeader.firstImage.setOnClickListener(new FaqClickListener(this, 1));
        // The order of this list is the display order, so q1 shows at the top and q5 at the
        // bottom.
        List<FaqItem> buildItems = CollectionsKt.listOf(new FaqItem(getString(R.string.rc_faq_q1), getString(R.string.rc_faq_a1)), new FaqItem(getString(R.string.rc_faq_q2), getString(R.string.rc_faq_a2)), new FaqItem(getString(R.string.rc_faq_q3), getString(R.string.rc_faq_a3)), new FaqItem(getString(R.string.rc_faq_q4), getString(R.string.rc_faq_a4)), new FaqItem(getString(R.string.rc_faq_q5), getString(R.string.rc_faq_a5)));
        RecyclerPanelBinding recyclerPanelBinding2 = this.binding;
        Kotlin_Intrinsics.nullcheck(recyclerPanelBinding2);
        recyclerPanelBinding2.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerPanelBinding recyclerPanelBinding3 = this.binding;
        Kotlin_Intrinsics.nullcheck(recyclerPanelBinding3);
        recyclerPanelBinding3.recyclerView.setAdapter(new FaqAdapter(this, buildItems));
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            RecyclerPanelBinding inflate = RecyclerPanelBinding.inflate(getLayoutInflater());
            this.binding = inflate;
            // Flag 128 is the window flag that keeps the screen on while this activity is visible.
            getWindow().addFlags(128);
            setContentView(inflate.getRoot());
            RecyclerPanelBinding recyclerPanelBinding = this.binding;
            Kotlin_Intrinsics.nullcheck(recyclerPanelBinding);
            // Visibility 8 is View.GONE, so the second header image takes no space.
            recyclerPanelBinding.listHeader.secondImage.setVisibility(8);
            try {
                // On API level 26 the orientation is left unspecified (-1); on every other level
                // it is locked to portrait (1). This has its own try, so a failure here is logged
                // and setupViews still runs.
                setRequestedOrientation(Build.VERSION.SDK_INT == 26 ? -1 : 1);
            } catch (Exception e) {
                CrashLogger.logCrash("FAQActivity", "OnCreate", e, "");
            }
            setupViews();
        } catch (Exception e) {
            CrashLogger.logCrash("FAQActivity", "onCreate", e, "");
        }
    }
}
