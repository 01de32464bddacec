/*
 * Value type holding one question string and its answer; equality and hashing use both fields, so
 * two pairs with the same texts act as the same map key.
 */
package com.oblavel.bitbak2024.app.ui.smartsplash;

import runtime.Kotlin_Intrinsics;

public final class QaPair {
    private String question;
    private String answer;

    public QaPair(String question, String answer) {

        this.question = question;
        this.answer = answer;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("QAModel(question=");
        sb.append(this.question);
        sb.append(", answer=");
        return sb.append(this.answer).append(')').toString();
    }


    public final String getQuestion() {
        return this.question;
    }

    public final String getAnswer() {
        return this.answer;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QaPair)) {
            return false;
        }
        QaPair qaPair = (QaPair) obj;
        if (!Kotlin_Intrinsics.areEqual(this.question, qaPair.question)) {
            return false;
        }
        if (!Kotlin_Intrinsics.areEqual(this.answer, qaPair.answer)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields as 31 times the question hash plus the answer hash; for question "a"
        // (97) and answer "b" (98) that gives 3007 + 98 = 3105.
        return this.answer.hashCode() + (this.question.hashCode() * 31);
    }
}
