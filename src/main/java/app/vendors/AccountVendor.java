/*
 * Fixed set of account vendors, each with a logo drawable, a label string, an accessibility label
 * and a service name. Most constants use the three-argument constructor, which reuses the label as
 * the accessibility label. OTHER alone passes all four values. When the enum is first initialized,
 * its static block indexes every constant into AccountVendorRegistry.vendorsByIconRes by icon
 * resource. That map therefore stays empty until AccountVendor itself has been initialized.
 */
package app.vendors;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.welsarix.duomobile.R;

import java.util.EnumSet;

public enum AccountVendor {
  /**
   * Declaration order sets each constant's ordinal and the order in which the static block visits
   * the constants.
   */
  ONE_PASSWORD(R.drawable.ic_1password, R.string.act_label_one_password, "1password"),
  AMAZON(R.drawable.ic_amazon, R.string.act_label_amazon, "amazon"),
  AWS(R.drawable.ic_aws, R.string.act_label_aws, "amazon_web_services"),
  ANGEL_LIST(R.drawable.ic_angellist, R.string.act_label_angel_list, "angellist"),
  APPNET(R.drawable.ic_appnet, R.string.act_label_appnet, "appdotnet"),
  ATLASSIAN(R.drawable.ic_atlassian, R.string.act_label_atlassian, "atlassian"),
  BITBUCKET(R.drawable.ic_76x76dp_bitbucket, R.string.act_label_bitbucket, "bitbucket"),
  COINBASE(R.drawable.ic_coinbase, R.string.act_label_coinbase, "coinbase"),
  DASHLANE(R.drawable.ic_76x76dp_dashlane, R.string.act_label_dashlane, "dashlane"),
  DIGITAL_OCEAN(R.drawable.ic_digital_ocean, R.string.act_label_digital_ocean, "digital_ocean"),
  DREAMHOST(R.drawable.ic_dreamhost, R.string.act_label_dreamhost, "dreamhost"),
  DROPBOX(R.drawable.ic_dropbox, R.string.act_label_dropbox, "dropbox"),
  EVERNOTE(R.drawable.ic_evernote, R.string.act_label_evernote, "evernote"),
  FACEBOOK(R.drawable.ic_facebook, R.string.act_label_facebook, "facebook"),
  FAST_MAIL(R.drawable.ic_fast_mail, R.string.act_label_fastmail, "fastmail"),
  GITHUB(R.drawable.ic_github, R.string.act_label_github, "github"),
  GITLAB(R.drawable.ic_gitlab, R.string.act_label_gitlab, "gitlab"),
  GOOGLE(R.drawable.ic_google, R.string.act_label_google, "google"),
  GUILD_WARS_2(R.drawable.ic_guildwars2, R.string.act_label_guild_wars_2, "guild_wars_2"),
  HOVER(R.drawable.ic_76x76dp_hover1, R.string.act_label_hover, "hover"),
  INSTAGRAM(R.drawable.ic_instagram, R.string.act_label_instagram, "instagram"),
  JOYENT(R.drawable.ic_joyent, R.string.act_label_joyent, "joyent"),
  KEEPER(R.drawable.ic_keeper, R.string.act_label_keeper, "keeper"),
  KICKSTARTER(R.drawable.ic_76x76dp_kickstarter, R.string.act_label_kickstarter, "kickstarter"),
  LASTPASS(R.drawable.ic_lastpass, R.string.act_label_lastpass, "lastpass"),
  LINODE(R.drawable.ic_linode, R.string.act_label_linode, "linode"),
  MICROSOFT(R.drawable.ic_microsoft, R.string.act_label_microsoft, "microsoft"),
  /**
   * OTHER uses the four-argument form: a transparent color resource stands in the icon slot, -1 in
   * the label slot, and OTHER_LABEL is the accessibility label.
   */
  OTHER(
    android.R.color.transparent,
    -1,
    R.string.OTHER_LABEL,
    "other_vendor_account"
  ),
  OKTA(R.drawable.ic_okta, R.string.act_label_okta, "okta"),
  PROTON_MAIL(R.drawable.ic_76x76dp_protonmail, R.string.act_label_proton_mail, "proton_mail"),
  PYPI(R.drawable.ic_76x76dp_pypi, R.string.act_label_pypi, "pypi"),
  REDDIT(R.drawable.ic_reddit, R.string.act_label_reddit, "reddit"),
  SALESFORCE(R.drawable.ic_salesforce, R.string.act_label_salesforce, "salesforce"),
  SIGNAL_SCIENCES(R.drawable.ic_76x76dp_signalsciences, R.string.act_label_signal_sciences, "signal_sciences"),
  SLACK(R.drawable.ic_slack, R.string.act_label_slack, "slack"),
  SNAPCHAT(R.drawable.ic_snapchat, R.string.act_label_snapchat, "snapchat"),
  SOURCE_FORGE(R.drawable.ic_76x76dp_sourceforge, R.string.act_label_sourceforge, "sourceforge"),
  STRIPE(R.drawable.ic_stripe, R.string.act_label_stripe, "stripe"),
  TEAM_VIEWER(R.drawable.ic_team_viewer, R.string.act_label_team_viewer, "teamviewer"),
  TRESORIT(R.drawable.ic_76x76dp_tresorit, R.string.act_label_tresorit, "tresorit"),
  TUMBLR(R.drawable.ic_76x76dp_tumblr, R.string.act_label_tumblr, "tumblr"),
  TWITTER(R.drawable.ic_76x76dp_twitter, R.string.act_label_twitter, "twitter"),
  UBER(R.drawable.ic_uber, R.string.act_label_uber, "uber"),
  WORDPRESS(R.drawable.ic_76x76dp_wordpress, R.string.act_label_wordpress, "wordpress");

  /** Resource for displayed logo */
  @DrawableRes public final int iconRes;

  /** Resource for the name of the vendor */
  public final @StringRes int labelRes;

  /** Resource for accessibility label for the vendor */
  public final @StringRes int accessibilityLabelRes;

  /** Service name of the vendor */
  @NonNull public final String serviceName;

  /**
   * The label resource is passed twice, so the vendor's accessibility label matches its visible
   * label.
   */
  AccountVendor(@DrawableRes int iconRes, @StringRes int labelRes, @NonNull String serviceName) {
    this(iconRes, labelRes, labelRes, serviceName);
  }

  AccountVendor(
    @DrawableRes int iconRes,
    @StringRes int labelRes,
    @StringRes int accessibilityLabelRes,
    @NonNull String serviceName
  ) {
    this.iconRes = iconRes;
    this.labelRes = labelRes;
    this.accessibilityLabelRes = accessibilityLabelRes;
    this.serviceName = serviceName;
  }

  // Index every vendor by its icon resource
  static {
    // Enum constants are built before this static block runs, so every vendor already exists;
    // EnumSet.allOf visits them in declaration order.
    for (AccountVendor vendor : EnumSet.allOf(AccountVendor.class)) {
      // The map holds one vendor per icon: a later constant with the same icon resource would
      // replace an earlier one.
      AccountVendorRegistry.vendorsByIconRes.put(vendor.iconRes, vendor);
    }
  }
}
