/*
 * Value holder for what a failing item's detail view shows: a summary title resource id, a summary
 * body resource id and an ordered list of MitaLinRemediation entries. Equality, hashing and
 * toString cover all three fields, so two instances with the same ids and equal remediation lists
 * compare equal.
 */
package app.mitalin;

import kotlin.jvm.internal.Intrinsics;


import java.util.List;


import mitalin.MitaLinRemediation;

public final class FailingDetailViewContents {
    public final List questionsAndAnswers;
    public final int summaryFailureBody;
    public final int summaryFailureTitle;

    public FailingDetailViewContents(int summaryFailureTitle, int summaryFailureBody, MitaLinRemediation... questionsAndAnswers) {
        // The varargs array is wrapped as a list in argument order; with no remediation arguments
        // the list is empty.
        List list = kotlin.collections.ArraysKt.asList(questionsAndAnswers);
        this.summaryFailureTitle = summaryFailureTitle;
        this.summaryFailureBody = summaryFailureBody;
        this.questionsAndAnswers = list;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FailingDetailViewContents)) {
            return false;
        }
        FailingDetailViewContents failingDetailViewContents = (FailingDetailViewContents) other;
        if (this.summaryFailureTitle != failingDetailViewContents.summaryFailureTitle) {
            return false;
        }
        if (this.summaryFailureBody != failingDetailViewContents.summaryFailureBody) {
            return false;
        }
        // List equality is element-wise and ordered, so the same remediations in a different order
        // make two objects unequal.
        return Intrinsics.areEqual(this.questionsAndAnswers, failingDetailViewContents.questionsAndAnswers);
    }

    @Override
    public final int hashCode() {
        // Combines the three fields with the 31 multiplier: title, then body, then the list hash.
        // For ids 1 and 2 and an empty list (hash 1): (1*31+2)*31+1 = 1024.
        int m_result = Integer.hashCode(this.summaryFailureTitle) * 31;
        int m = (m_result + Integer.hashCode(this.summaryFailureBody)) * 31;
        return this.questionsAndAnswers.hashCode() + m;
    }

    @Override
    public final String toString() {
        return "FailingDetailViewContents(summaryFailureTitle=" + this.summaryFailureTitle + ", summaryFailureBody=" + this.summaryFailureBody + ", questionsAndAnswers=" + this.questionsAndAnswers + ")";
    }
}
