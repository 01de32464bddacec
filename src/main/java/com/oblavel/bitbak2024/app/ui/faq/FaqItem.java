/*
 * Holds a question and an answer string, set only in the constructor, with value equality: two
 * items are equal when both strings match.
 */
package com.oblavel.bitbak2024.app.ui.faq;

import runtime.Kotlin_Intrinsics;

public final class FaqItem {
    private String question;
    private String answer;

    public FaqItem(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    @Override
    public final String toString() {
        return "FAQModel(question=" + this.question + ", answer=" + this.answer + ')';
    }

    @Override
    public final int hashCode() {
        // Both strings must be non-null here, unlike equals, which compares nulls through
        // areEqual. Example: hashes 2 and 5 give 2 * 31 + 5 = 67.
        return (this.question.hashCode() * 31) + this.answer.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FaqItem)) {
            return false;
        }
        FaqItem faqModel = (FaqItem) obj;
        return Kotlin_Intrinsics.areEqual(this.question, faqModel.question) && Kotlin_Intrinsics.areEqual(this.answer, faqModel.answer);
    }

    public final String getAnswer() {
        return this.answer;
    }

    public final String getQuestion() {
        return this.question;
    }
}
