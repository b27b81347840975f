/*
 * Turns a server Id description into an IdConfig with one IdSideConfig per required side, or null
 * when a side can't be configured. createIdConfig resolves the id class, indexes capture page
 * configs by side key, calls createSideConfig for each required side in order, then picks an icon
 * and builds matching side parts. createSideConfig combines an auto-capture rule set taken from
 * the page config or from per-side defaults, a manual-capture setting, and an overlay chosen from
 * the page config or from side, id class and country. A null for any side makes the whole config
 * null.
 */
package com.jalrador.sdk2.inquiry.governmentid;

import com.jalrador.sdk2.camera.AutoCaptureRule;
import com.jalrador.sdk2.camera.AutoCaptureRuleSet;
import com.jalrador.sdk2.inquiry.network.dto.government_id.CapturePageConfig;
import com.jalrador.sdk2.inquiry.network.dto.government_id.Id;
import com.jalrador.sdk2.inquiry.network.dto.ui.components.RemoteImage;
import com.jalrador.sdk2.inquiry.steps.ui.components.RemoteImageComponent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.Assertions;
import unnamed.CollectionSizeKt;
import unnamed.EmptyListHolder;
import unnamed.EntryMatcher;
import unnamed.ExceptionThrowers2;
import unnamed.IconType;
import unnamed.IdClass;
import unnamed.Side;
import unnamed.SwitchMaps;

public abstract class IdConfigKt {
  /**
   * receiver is the page config for this side and may be null, in which case every part uses
   * defaults. Returns null only when the auto-capture rule list is empty and manual capture is
   * disabled.
   */
  public static final IdConfig.IdSideConfig createSideConfig(CapturePageConfig receiver, Side side, IdClass idClass, String country, long defaultAutoCaptureDelayMs) {
    IdConfig.AutoCaptureConfig customAutoCaptureConfig = null;
    if (receiver != null) {
      CapturePageConfig.AutoCaptureConfig captureConfig = receiver.getAutoCaptureConfig();
      if (captureConfig != null) {
        List<CapturePageConfig.RuleSet> ruleSets = captureConfig.getRuleSets();
        if (ruleSets != null) {
          // An explicit empty list yields the no-argument AutoCaptureConfig and, unlike a missing
          // list, prevents the per-side defaults below.
          if (ruleSets.isEmpty()) {
            customAutoCaptureConfig = new IdConfig.AutoCaptureConfig();
          } else {
            // Pick the first rule set in which every required rule has a type and at least one rule has a type.
            CapturePageConfig.RuleSet ruleSet = null;
            for (CapturePageConfig.RuleSet candidate : ruleSets) {
              boolean allRulesHaveTypeDefined = true;
              boolean anyRuleHasTypeDefined = false;
              List<CapturePageConfig.Rule> candidateRules = candidate.getRules();
              if (candidateRules != null) {
                for (CapturePageConfig.Rule rule : candidateRules) {
                  // A typed rule sets the any-flag, and an optional untyped rule changes neither
                  // flag. Example: set A with one required untyped rule and one typed rule fails;
                  // set B with one optional untyped rule and one typed rule passes, so B is
                  // chosen.
                  if (EntryMatcher.matches(rule.isRequired(), Boolean.TRUE) && rule.getType() == null) {
                    allRulesHaveTypeDefined = false;
                  } else if (rule.getType() != null) {
                    anyRuleHasTypeDefined = true;
                  }
                }
              }
              if (allRulesHaveTypeDefined && anyRuleHasTypeDefined) {
                ruleSet = candidate;
                break;
              }
            }

            // No set qualified, including any whose rule list is null since it has no typed rule,
            // so the no-argument config is used and the defaults are again skipped.
            if (ruleSet == null) {
              customAutoCaptureConfig = new IdConfig.AutoCaptureConfig();
            } else {
              List<CapturePageConfig.Rule> ruleSetRules = ruleSet.getRules();
              List rules;
              if (ruleSetRules != null) {
                ArrayList<AutoCaptureRule> destination = new ArrayList<>();
                for (CapturePageConfig.Rule it : ruleSetRules) {
                  CapturePageConfig.RuleType ruleType = it.getType();
                  // The switch map turns the enum ordinal into a case number; an untyped rule maps
                  // to -1 and is dropped, which can happen for optional rules in the chosen set.
                  int mapping = ruleType == null
                      ? -1
                      : SwitchMaps.$SwitchMap$com$jalrador$sdk2$inquiry$network$dto$government_id$CapturePageConfig$RuleType[ruleType.ordinal()];
                  AutoCaptureRule autoCaptureRule;
                  boolean required;
                  switch (mapping) {
                    case -1:
                      autoCaptureRule = null;
                      break;
                    case 1:
                      // Each rule carries its own required flag into the AutoCaptureRule.
                      required = EntryMatcher.matches(it.isRequired(), Boolean.TRUE);
                      autoCaptureRule = new AutoCaptureRule.FrontRule(required);
                      break;
                    case 2:
                      required = EntryMatcher.matches(it.isRequired(), Boolean.TRUE);
                      autoCaptureRule = new AutoCaptureRule.FrontOrBackRule(required);
                      break;
                    case 3:
                      required = EntryMatcher.matches(it.isRequired(), Boolean.TRUE);
                      autoCaptureRule = new AutoCaptureRule.BarcodePdf417Rule(required);
                      break;
                    case 4:
                      required = EntryMatcher.matches(it.isRequired(), Boolean.TRUE);
                      autoCaptureRule = new AutoCaptureRule.MrzRule(required);
                      break;
                    case 5:
                      required = EntryMatcher.matches(it.isRequired(), Boolean.TRUE);
                      autoCaptureRule = new AutoCaptureRule.TextExtractionRule(required);
                      break;
                    default:
                      Assertions.unreachable();
                      return null;
                  }

                  if (autoCaptureRule != null) {
                    destination.add(autoCaptureRule);
                  }
                }
                rules = destination;
              } else {
                rules = EmptyListHolder.INSTANCE;
              }

              AutoCaptureRuleSet autoCaptureRuleSet = new AutoCaptureRuleSet(rules);
              customAutoCaptureConfig = new IdConfig.AutoCaptureConfig(autoCaptureRuleSet);
            }
          }
        }
      }
    }

    // Reached only when there was no page config, no auto-capture section, or a null ruleSets
    // list.
    if (customAutoCaptureConfig == null) {
      List requiredRuleTypes;
      AutoCaptureRuleSet autoCaptureRuleSet;
      // Defaults depend only on the side's ordinal: each of the first four gets one non-required
      // rule, and ordinal 4 gets the no-argument config.
      switch (side.ordinal()) {
        case 0:
          requiredRuleTypes = CollectionSizeKt.listOf(new AutoCaptureRule.FrontRule(false));
          autoCaptureRuleSet = new AutoCaptureRuleSet(requiredRuleTypes);
          customAutoCaptureConfig = new IdConfig.AutoCaptureConfig(autoCaptureRuleSet);
          break;
        case 1:
          requiredRuleTypes = CollectionSizeKt.listOf(new AutoCaptureRule.BarcodePdf417Rule(false));
          autoCaptureRuleSet = new AutoCaptureRuleSet(requiredRuleTypes);
          customAutoCaptureConfig = new IdConfig.AutoCaptureConfig(autoCaptureRuleSet);
          break;
        case 2:
          requiredRuleTypes = CollectionSizeKt.listOf(new AutoCaptureRule.FrontOrBackRule(false));
          autoCaptureRuleSet = new AutoCaptureRuleSet(requiredRuleTypes);
          customAutoCaptureConfig = new IdConfig.AutoCaptureConfig(autoCaptureRuleSet);
          break;
        case 3:
          requiredRuleTypes = CollectionSizeKt.listOf(new AutoCaptureRule.BarcodePdf417Rule(false));
          autoCaptureRuleSet = new AutoCaptureRuleSet(requiredRuleTypes);
          customAutoCaptureConfig = new IdConfig.AutoCaptureConfig(autoCaptureRuleSet);
          break;
        case 4:
          customAutoCaptureConfig = new IdConfig.AutoCaptureConfig();
          break;
        default:
          Assertions.unreachable();
          return null;
      }
    }

    CapturePageConfig.ManualCaptureConfig pageManualCaptureConfig;
    IdConfig.ManualCaptureConfig manualCaptureConfig;
    // Manual capture defaults to enabled with defaultAutoCaptureDelayMs; a page config can
    // override either value on its own.
    if (receiver != null && (pageManualCaptureConfig = receiver.getManualCaptureConfig()) != null) {
      Boolean enabled = pageManualCaptureConfig.isEnabled();
      boolean isEnabled;
      if (enabled != null) {
        isEnabled = enabled.booleanValue();
      } else {
        isEnabled = true;
      }

      Long delayMs = pageManualCaptureConfig.getDelayMs();
      long delay;
      if (delayMs != null) {
        delay = delayMs.longValue();
      } else {
        // Example: a page with enabled=false and no delay gives ManualCaptureConfig(false,
        // defaultAutoCaptureDelayMs).
        delay = defaultAutoCaptureDelayMs;
      }

      manualCaptureConfig = new IdConfig.ManualCaptureConfig(isEnabled, delay);
    } else {
      manualCaptureConfig = new IdConfig.ManualCaptureConfig(true, defaultAutoCaptureDelayMs);
    }

    // This null makes createIdConfig return null for the whole ID.
    if (customAutoCaptureConfig.ruleSet.rules.isEmpty() && !manualCaptureConfig.isEnabled) {
      return null;
    }

    String sideKey = side.key;
    // Passport is the starting value and stays when no branch replaces it: fallback case 2, or a
    // Passport or Visa side other than BarcodePdf417 and PassportSignature.
    Screen$Overlay overlay = Screen$Overlay.Passport.INSTANCE;
    CapturePageConfig.OverlayConfig overlayConfig;
    // A page overlay section takes precedence over every side, class and country rule: a remote
    // image becomes a Custom overlay, otherwise the local fallback icon is mapped.
    if (receiver != null && (overlayConfig = receiver.getOverlay()) != null) {
      RemoteImage it = overlayConfig.getOverlay();
      if (it != null) {
        RemoteImageComponent remoteImageComponent = new RemoteImageComponent(it);
        overlay = new Screen$Overlay.Custom(remoteImageComponent, it);
      } else {
        CapturePageConfig.OverlayLocalIcon overlayFallback = overlayConfig.getOverlayFallback();
        switch (overlayFallback == null
            ? -1
            : SwitchMaps.$SwitchMap$com$jalrador$sdk2$inquiry$network$dto$government_id$CapturePageConfig$OverlayLocalIcon[overlayFallback.ordinal()]) {
          // A missing fallback icon gives Rectangle, the same as case 6.
          case -1:
          case 6:
            overlay = Screen$Overlay.Rectangle.INSTANCE;
            break;
          case 1:
          case 4:
            overlay = Screen$Overlay.Barcode.INSTANCE;
            break;
          case 2:
            break;
          case 3:
            overlay = Screen$Overlay.GenericFront.INSTANCE;
            break;
          case 5:
            overlay = Screen$Overlay.CornersOnly.INSTANCE;
            break;
          default:
            Assertions.unreachable();
            return null;
        }
      }
    } else if (side != Side.BarcodePdf417) {
      if (side == Side.PassportSignature) {
        overlay = Screen$Overlay.Rectangle.INSTANCE;
      } else if (idClass == IdClass.DriverLicense && side == Side.Back && country.equals("US")) {
        overlay = Screen$Overlay.Barcode.INSTANCE;
      } else if (idClass != IdClass.Passport && idClass != IdClass.Visa) {
        if (idClass == IdClass.DriverLicense || idClass == IdClass.StateID || idClass == IdClass.ResidencyPermit) {
          overlay = Screen$Overlay.GenericFront.INSTANCE;
        } else {
          overlay = Screen$Overlay.Rectangle.INSTANCE;
        }
      }
    } else {
      overlay = Screen$Overlay.Barcode.INSTANCE;
    }

    return new IdConfig.IdSideConfig(sideKey, side, overlay, customAutoCaptureConfig, manualCaptureConfig);
  }

  /**
   * Returns null when the type is unknown and the ID is not dynamic, when any required side key is
   * not a known Side, or when any side config is null.
   */
  public static final IdConfig createIdConfig(Id receiver, String country, long defaultAutoCaptureDelayMs) {
    String type = receiver.getType();
    IdClass foundIdClass = (IdClass) IdClass.idClassesByKey.get(type);
    IdClass idClass = foundIdClass == null ? IdClass.Unknown : foundIdClass;
    if (idClass == IdClass.Unknown && !receiver.isDynamicGovId()) {
      return null;
    }

    // Insertion-ordered map by side key; pages without a side are skipped and a repeated side
    // keeps the last page.
    LinkedHashMap<String, CapturePageConfig> capturePageConfigs = new LinkedHashMap<>();
    List<CapturePageConfig> pageConfigs = receiver.getCapturePageConfigs();
    if (pageConfigs != null) {
      for (CapturePageConfig it : pageConfigs) {
        String pageSide = it.getSide();
        if (pageSide != null) {
          capturePageConfigs.put(pageSide, it);
        }
      }
    }

    Iterable<String> requiresSides = (Iterable) receiver.getRequiresSides();
    ArrayList<IdConfig.IdSideConfig> sideConfigs =
        new ArrayList<>(CollectionSizeKt.collectionSizeOrDefault(10, requiresSides));
    for (String it : requiresSides) {
      // One unknown side key aborts the whole config with null instead of skipping that side.
      Side side = (Side) ((Map) Side.sidesByKey.getValue()).get(it);
      if (side == null) {
        return null;
      }
      // A side without its own page config passes null, so createSideConfig uses defaults for all
      // its parts.
      CapturePageConfig pageConfig = capturePageConfigs.get(it);
      IdConfig.IdSideConfig sideConfig = createSideConfig(pageConfig, side, idClass, country, defaultAutoCaptureDelayMs);
      if (sideConfig == null) {
        return null;
      }
      sideConfigs.add(sideConfig);
    }

    String idClassKey = receiver.getType();
    boolean dynamicGovId = receiver.isDynamicGovId();
    IconType iconType = IconType.Flag;
    if (dynamicGovId) {
      Id.IdIcon icon = receiver.getIcon();
      Id.IdLocalIcon iconFallback;
      if (icon != null) {
        iconFallback = icon.getIconFallback();
      } else {
        iconFallback = null;
      }

      // Dynamic IDs take the icon from the server fallback: a missing icon or fallback gives Card,
      // and case 3 keeps Flag.
      switch (iconFallback == null
          ? -1
          : SwitchMaps.$SwitchMap$com$jalrador$sdk2$inquiry$network$dto$government_id$Id$IdLocalIcon[iconFallback.ordinal()]) {
        case -1:
        case 2:
          iconType = IconType.Card;
          break;
        case 1:
          iconType = IconType.World;
          break;
        case 3:
          break;
        case 4:
          iconType = IconType.House;
          break;
        default:
          Assertions.unreachable();
          return null;
      }
    } else {
      // Non-dynamic IDs pick the icon from the id class ordinal, and ordinal 1 keeps Flag. A
      // non-dynamic Unknown class has already returned null above.
      switch (idClass.ordinal()) {
        case 0:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 10:
        case 11:
        case 12:
        case 13:
        case 15:
        case 17:
        case 18:
        case 19:
        case 20:
        case 21:
        case 22:
        case 23:
        case 24:
          iconType = IconType.Card;
          break;
        case 1:
          break;
        case 7:
        case 14:
        case 16:
          iconType = IconType.World;
          break;
        case 8:
        case 9:
          iconType = IconType.House;
          break;
        case 25:
          ExceptionThrowers2.throwRuntimeMessage("IdClass is 'UNKNOWN'.");
          return null;
        default:
          Assertions.unreachable();
          return null;
      }
    }

    // One SideIdPart per side config, in the same order as requiresSides.
    ArrayList parts = new ArrayList<>(CollectionSizeKt.collectionSizeOrDefault(10, sideConfigs));
    for (IdConfig.IdSideConfig it : sideConfigs) {
      parts.add(new IdPart.SideIdPart(it.side));
    }

    // idClassKey is the raw type string even when it matched no IdClass, so a dynamic ID keeps its
    // server key while idClass is Unknown.
    return new IdConfig(idClassKey, iconType, sideConfigs, parts, idClass);
  }
}
