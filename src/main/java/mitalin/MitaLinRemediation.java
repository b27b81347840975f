/*
 * Fixed explanation sections, each a title string resource plus an ordered list of body string
 * resources. getBodyLines turns the ids into text through MitaLinExplanationItem.texts with the
 * caller's context, keeping null ids as null lines that the adapter renders as spacers. Every
 * constant shows the same question-and-answer icon and always has a title, so on a card only the
 * title and the body differ.
 */
package mitalin;

import android.content.Context;

import com.welsarix.duomobile.R;

import java.util.List;

/**
 * Explanation sections; a null entry in a body list stands for vertical spacing.
 */
public enum MitaLinRemediation implements MitaLinExplanationItem {
    /**
     * Three steps, a spacer and a footer make five entries: the adapter pads the steps, the spacer
     * becomes a blank view, and the footer at index 4 is last and unpadded.
     */
    HOW_ENABLE_FINGERPRINT(R.string.security_checkup_remediation_fingerprint_how_how_title, kotlin.collections.CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.string.security_checkup_remediation_fingerprint_step_1), Integer.valueOf(R.string.security_checkup_remediation_fingerprint_step_2), Integer.valueOf(R.string.security_checkup_remediation_fingerprint_step_3), null, Integer.valueOf(R.string.security_checkup_remediation_fingerprint_how_how_footer)})),
    /**
     * Work-profile biometrics are set up in the work profile's own settings; the steps differ on
     * Samsung devices.
     */
    HOW_ENABLE_WORK_PROFILE_BIOMETRICS_SAMSUNG(R.string.security_checkup_remediation_fingerprint_how_how_title, kotlin.collections.CollectionsKt.listOf(Integer.valueOf(R.string.security_checkup_remediation_work_profile_biometrics_samsung))),
    /**
     * Same title as the two constants before it; only the single body string differs from the
     * preceding work-profile entry.
     */
    HOW_ENABLE_WORK_PROFILE_BIOMETRICS_PIXEL_OR_OTHER(R.string.security_checkup_remediation_fingerprint_how_how_title, kotlin.collections.CollectionsKt.listOf(Integer.valueOf(R.string.security_checkup_remediation_work_profile_biometrics_other))),
    /**
     * Each constant from here to WHAT_IS_PLAYINTEGRITY has one body string, so its card shows one
     * unpadded line.
     */
    WHY_USE_FINGERPRINT(R.string.security_checkup_remediation_fingerprint_how_why_title, kotlin.collections.CollectionsKt.listOf(Integer.valueOf(R.string.security_checkup_remediation_fingerprint_how_why_body))),
    WHY_FAIL_SAFETYNET(R.string.security_checkup_remediation_safetynet_why_how_title, kotlin.collections.CollectionsKt.listOf(Integer.valueOf(R.string.security_checkup_remediation_safetynet_why_how_body))),
    WHAT_IS_SAFETYNET(R.string.security_checkup_remediation_safetynet_why_why_title, kotlin.collections.CollectionsKt.listOf(Integer.valueOf(R.string.security_checkup_remediation_safetynet_why_why_body))),
    WHY_FAIL_PLAYINTEGRITY(R.string.security_checkup_remediation_playintegrity_why_how_title, kotlin.collections.CollectionsKt.listOf(Integer.valueOf(R.string.security_checkup_remediation_playintegrity_why_how_body))),
    WHAT_IS_PLAYINTEGRITY(R.string.security_checkup_remediation_playintegrity_why_why_title, kotlin.collections.CollectionsKt.listOf(Integer.valueOf(R.string.security_checkup_remediation_playintegrity_why_why_body))),
    /**
     * Body, spacer and footer: only the body is padded, since the spacer is a plain view and the
     * footer is the last entry.
     */
    HOW_TO_FIX_ROOTED(R.string.security_checkup_row_rooted_how_fail, kotlin.collections.CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.string.security_checkup_remediation_rooted_how_how_body), null, Integer.valueOf(R.string.security_checkup_remediation_rooted_how_how_footer)})),
    WHY_ROOTED_BAD(R.string.security_checkup_remediation_rooted_how_why_title, kotlin.collections.CollectionsKt.listOf(Integer.valueOf(R.string.security_checkup_remediation_rooted_how_why_body))),
    /**
     * Four steps and no spacer; steps 1 to 3 are padded, and step 4, at the last index 3, is not.
     */
    HOW_TO_ENABLE_SCREEN_LOCK(R.string.security_checkup_remediation_screenlock_title, kotlin.collections.CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.string.security_checkup_remediation_screenlock_step_1), Integer.valueOf(R.string.security_checkup_remediation_screenlock_step_2), Integer.valueOf(R.string.security_checkup_remediation_screenlock_step_3), Integer.valueOf(R.string.security_checkup_remediation_screenlock_step_4)})),
    WHY_USE_SCREENLOCK(R.string.security_checkup_question_screenlock_title, kotlin.collections.CollectionsKt.listOf(Integer.valueOf(R.string.security_checkup_question_screenlock_body))),
    /**
     * The longest body, 17 entries in two groups, each a title, a header, a spacer and its
     * sub-steps, with another spacer between the groups. Count: group one is 2 + 1 + 3 = 6
     * entries, the separating spacer makes 7, and group two adds 2 + 1 + 7 = 10, giving 17, with
     * the final sub-step unpadded.
     */
    WHY_FAILING_ENCRYPTION(R.string.security_checkup_remediation_encrypted_why_why_title, kotlin.collections.CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.string.security_checkup_remediation_encrypted_why_step_1_title), Integer.valueOf(R.string.security_checkup_remediation_encrypted_why_step_1_header), null, Integer.valueOf(R.string.security_checkup_remediation_encrypted_why_step_1_1), Integer.valueOf(R.string.security_checkup_remediation_encrypted_why_step_1_2), Integer.valueOf(R.string.security_checkup_remediation_encrypted_why_step_1_3), null, Integer.valueOf(R.string.security_checkup_remediation_encrypted_why_step_2_title), Integer.valueOf(R.string.security_checkup_remediation_encrypted_why_step_2_header), null, Integer.valueOf(R.string.security_checkup_remediation_encrypted_why_step_2_1), Integer.valueOf(R.string.security_checkup_remediation_encrypted_why_step_2_2), Integer.valueOf(R.string.security_checkup_remediation_encrypted_why_step_2_3), Integer.valueOf(R.string.security_checkup_remediation_encrypted_why_step_2_4), Integer.valueOf(R.string.security_checkup_remediation_encrypted_why_step_2_5), Integer.valueOf(R.string.security_checkup_remediation_encrypted_why_step_2_6), Integer.valueOf(R.string.security_checkup_remediation_encrypted_why_step_2_7)})),
    /**
     * Ten entries: eight step strings, two of them sub-steps of step 4, then a spacer and a
     * closing note that is last and unpadded.
     */
    HOW_TO_ENABLE_ENCRYPTION(R.string.security_checkup_row_encrypted_how_fail, kotlin.collections.CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.string.security_checkup_row_encrypted_how_fail_step_1), Integer.valueOf(R.string.security_checkup_row_encrypted_how_fail_step_2), Integer.valueOf(R.string.security_checkup_row_encrypted_how_fail_step_3), Integer.valueOf(R.string.security_checkup_row_encrypted_how_fail_step_4), Integer.valueOf(R.string.security_checkup_row_encrypted_how_fail_step_4_1), Integer.valueOf(R.string.security_checkup_row_encrypted_how_fail_step_4_2), Integer.valueOf(R.string.security_checkup_row_encrypted_how_fail_step_5), Integer.valueOf(R.string.security_checkup_row_encrypted_how_fail_step_6), null, Integer.valueOf(R.string.security_checkup_row_encrypted_how_fail_note)})),
    WHY_ENABLE_ENCRYPTION(R.string.security_checkup_remediation_encrypted_how_why_title, kotlin.collections.CollectionsKt.listOf(Integer.valueOf(R.string.security_checkup_remediation_encrypted_how_why_body))),
    /**
     * Five steps, a spacer and a footer make seven entries, with the footer at the last index 6.
     */
    HOW_UPDATE_OS(R.string.security_checkup_remediation_os_status_how_how_title, kotlin.collections.CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.string.security_checkup_remediation_os_step_1), Integer.valueOf(R.string.security_checkup_remediation_os_step_2), Integer.valueOf(R.string.security_checkup_remediation_os_step_3), Integer.valueOf(R.string.security_checkup_remediation_os_step_4), Integer.valueOf(R.string.security_checkup_remediation_os_step_5), null, Integer.valueOf(R.string.security_checkup_remediation_os_status_how_how_footer)})),
    WHY_PERFORM_OS_UPDATE(R.string.security_checkup_remediation_os_status_how_why_title, kotlin.collections.CollectionsKt.listOf(Integer.valueOf(R.string.security_checkup_remediation_os_status_how_why_body))),
    /**
     * Four steps and no spacer, padded the same way as HOW_TO_ENABLE_SCREEN_LOCK.
     */
    HOW_UPDATE_APP(R.string.security_checkup_remediation_app_status_how_how_title, kotlin.collections.CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.string.security_checkup_remediation_app_update_step_1), Integer.valueOf(R.string.security_checkup_remediation_app_update_step_2), Integer.valueOf(R.string.security_checkup_remediation_app_update_step_3), Integer.valueOf(R.string.security_checkup_remediation_app_update_step_4)})),
    WHY_UPDATE_APP(R.string.security_checkup_remediation_app_status_how_why_title, kotlin.collections.CollectionsKt.listOf(Integer.valueOf(R.string.security_checkup_remediation_app_status_how_why_body)));

    /**
     * getTitle boxes this value, so no constant can yield a null title and the adapter always
     * shows the title view for them.
     */
    public final int titleRes;
    /**
     * May hold null elements, which texts passes through unchanged as spacer lines.
     */
    public final List<Integer> bodyLines;

    MitaLinRemediation(int titleRes, List bodyLines) {
        this.titleRes = titleRes;
        this.bodyLines = bodyLines;
    }

    /**
     * The same icon for every constant, so icons never distinguish one remediation card from
     * another.
     */
    @Override // mitalin.MitaLinExplanationItem
    public int getIconRes() {
        return R.drawable.ic_sc_question_and_answer;
    }

    /**
     * Resolved on every call, so the text follows the context it is given.
     */
    @Override // mitalin.MitaLinExplanationItem
    public List<CharSequence> getBodyLines(Context context) {
        return MitaLinExplanationItem.texts(context, this.bodyLines);
    }

    @Override // mitalin.MitaLinExplanationItem
    public Integer getTitle() {
        return this.titleRes;
    }
}
