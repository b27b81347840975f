/*
 * Data for a report card: badge, icon, title and a context-built description.
 */
package mitalin;

import app.accountselect.VerificationResult;

public interface MitaLinReportItem extends MitaLinItem {
    VerificationResult getBadge();

    kotlin.jvm.functions.Function1 getDescriptionProvider();

    int getIconRes();

    int getTitleRes();
}
