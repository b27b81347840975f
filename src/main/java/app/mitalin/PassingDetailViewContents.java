/*
 * Value holder for a passing item's detail view: a summary title, a summary body and an
 * explanation, each as an int resource id. Equality, hashing and toString use all three, in that
 * order.
 */
package app.mitalin;



public final class PassingDetailViewContents {
    public final int explanationPassing;
    public final int summaryPassingBody;
    public final int summaryPassingTitle;

    /**
     * Parameters come in the order title, body, explanation; CheckupResult reads only the title
     * and the body.
     */
    public PassingDetailViewContents(int summaryPassingTitle, int summaryPassingBody, int explanationPassing) {
        this.summaryPassingTitle = summaryPassingTitle;
        this.summaryPassingBody = summaryPassingBody;
        this.explanationPassing = explanationPassing;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PassingDetailViewContents)) {
            return false;
        }
        PassingDetailViewContents passingDetailViewContents = (PassingDetailViewContents) other;
        if (this.summaryPassingTitle != passingDetailViewContents.summaryPassingTitle) {
            return false;
        }
        if (this.summaryPassingBody != passingDetailViewContents.summaryPassingBody) {
            return false;
        }
        return this.explanationPassing == passingDetailViewContents.explanationPassing;
    }

    @Override
    public final int hashCode() {
        // E.g. ids 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        int m_result = Integer.hashCode(this.summaryPassingTitle) * 31;
        int m = (m_result + Integer.hashCode(this.summaryPassingBody)) * 31;
        return Integer.hashCode(this.explanationPassing) + m;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PassingDetailViewContents(summaryPassingTitle=");
        sb.append(this.summaryPassingTitle);
        sb.append(", summaryPassingBody=");
        sb.append(this.summaryPassingBody);
        sb.append(", explanationPassing=");
        return sb.append(this.explanationPassing).append(")").toString();
    }
}
