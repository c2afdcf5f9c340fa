/*
 * Filters triggered in-app messages by type and, as a feature-gate callback, switches on the
 * rules-based integrity filter. apply wraps a message in a one-item Maybe when its type ordinal is
 * 0 to 3 and returns an empty Maybe otherwise, so downstream stages only see those types.
 * onCompleted reads the filter rules from the app settings under two nested CrashGuard checks and
 * enables the filter once rules exist.
 */
package app.hooks;

public final class DisplayableMessageFilter implements internal.FeatureGate.Callback, reactivefunctions.Mapper {
    public static final DisplayableMessageFilter INSTANCE = new DisplayableMessageFilter();
    public static final DisplayableMessageFilter SECOND_INSTANCE = new DisplayableMessageFilter();

    /**
     * The argument must be a TriggeredMessage, or the cast throws ClassCastException. For example,
     * a type with ordinal 2 passes through, while ordinal 4 is logged and dropped.
     */
    @Override
    public Object apply(Object obj) {
        inappmessaging.TriggeredMessage message = (inappmessaging.TriggeredMessage) obj;
        int i = enums.EnumOrdinals.ordinal(message.getMessage().getMessageType());
        reactive.MaybeResult result;
        // Only ordinals 0 to 3 count as displayable; any other ordinal takes this branch.
        if (i != 0 && i != 1 && i != 2 && i != 3) {
            logging.DebugLog.log("Filtering non-displayable message");
            result = reactiveops.EmptyMaybe.INSTANCE;
        } else {
            result = new reactiveops.JustMaybe<>(message);
        }
        return result;
    }

    /**
     * The outer guard is keyed on the RulesFilter class and the inner one on its instance, so a
     * crash recorded against either stops the settings read.
     */
    @Override
    public void onCompleted(boolean enabled) {
        if (enabled) {
            integrity.RulesFilter rulesFilter = integrity.RulesFilter.INSTANCE;
            if (!crashshield.CrashGuard.isCrashing(integrity.RulesFilter.class)) {
                try {
                    // A failure in this inner block is reported against the instance and does not
                    // stop the rules check below, which can still enable the filter using rules
                    // set earlier.
                    if (!crashshield.CrashGuard.isCrashing(rulesFilter)) {
                        try {
                            internal.AppSettingsManager settingsManager = internal.AppSettingsManager.INSTANCE;
                            sdk.SdkConfig sdkConfig = sdk.SdkConfig.INSTANCE;
                            internal.AppSettings settings =
                                    internal.AppSettingsManager.queryAppSettings(sdk.SdkConfig.getApplicationId(), false);
                            // When no settings come back, the rules field keeps whatever value it
                            // already held.
                            if (settings != null) {
                                integrity.RulesFilter.rules = settings.filterRules;
                            }
                        } catch (Throwable th) {
                            crashshield.CrashGuard.handle(th, rulesFilter);
                        }
                    }
                    // Enables the filter whenever a rules value is present, even one that is
                    // empty.
                    if (integrity.RulesFilter.rules != null) {
                        integrity.RulesFilter.enabled = true;
                    }
                } catch (Throwable th2) {
                    crashshield.CrashGuard.handle(th2, integrity.RulesFilter.class);
                }
            }
        }
    }
}
