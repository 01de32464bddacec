/*
 * Adapts a list of FaqItem into rows, each inflated from TextRowBinding and held by a
 * FaqViewHolder whose question and answer views receive the item's two strings. onCreateViewHolder
 * builds holders with the stored context's inflater, onBindViewHolder fills them by position, and
 * getItemCount reports the list size, so positions stay within the list.
 */
package com.oblavel.bitbak2024.app.ui.faq;

import kotlin.Unit;

import runtime.Kotlin_Intrinsics;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TextRowBinding;

import com.oblavel.bitbak2024.app.ui.cv.TextViewMedium;
import com.oblavel.bitbak2024.app.ui.cv.TextViewRegular;

import java.util.List;

public final class FaqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<FaqItem> items;

    /**
     * The context is null-checked; the list is stored as given, and getItemCount dereferences it,
     * so it must not be null.
     */
    public FaqAdapter(Context mContext, List<FaqItem> list) {
        Kotlin_Intrinsics.checkNotNullParameter("mContext", mContext);
        this.context = mContext;
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only creates FaqViewHolder instances.
        FaqViewHolder faqViewHolder = (FaqViewHolder) holder;
        try {
            faqViewHolder.getQuestionView().setText(this.items.get(i).getQuestion());
            faqViewHolder.getAnswerView().setText(this.items.get(i).getAnswer());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("FAQRecyclerAdapter/onBindViewHolder", String.valueOf(Unit.INSTANCE));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Kotlin_Intrinsics.checkNotNullParameter("parent", viewGroup);
        // The parent is cast to RecyclerView, so this adapter must be attached to a RecyclerView.
        TextRowBinding binding = TextRowBinding.inflate(LayoutInflater.from(this.context), (RecyclerView) viewGroup);
        return new FaqViewHolder(binding);
    }

    /**
     * Caches the row's question and answer views once, so each bind sets text without looking them
     * up again.
     */
    public static final class FaqViewHolder extends RecyclerView.ViewHolder {
        private TextViewRegular answerView;
        private TextViewMedium questionView;

        public FaqViewHolder(TextRowBinding binding) {
            super(binding.getRoot());
            TextViewMedium textViewMedium = binding.valueText;
            Kotlin_Intrinsics.checkNotNullExpressionValue("tvQuestion", textViewMedium);
            this.questionView = textViewMedium;
            TextViewRegular textViewRegular = binding.bodyText;
            Kotlin_Intrinsics.checkNotNullExpressionValue("tvAnswer", textViewRegular);
            this.answerView = textViewRegular;
        }

        public final TextViewRegular getAnswerView() {
            return this.answerView;
        }

        public final TextViewMedium getQuestionView() {
            return this.questionView;
        }
    }
}
