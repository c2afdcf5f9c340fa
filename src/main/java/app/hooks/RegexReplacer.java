/*
 * Negates Boolean values as a reactive condition, switches on the parameter filter as a
 * feature-gate callback, and offers a regex replace helper. onCompleted reads the filter
 * parameters from the app settings under nested CrashGuard checks and enables the filter only once
 * a non-empty parameter set exists.
 */
package app.hooks;

import runtime.Intrinsics;

import java.util.Collection;
import java.util.HashSet;
import java.util.regex.Pattern;

public final class RegexReplacer implements internal.FeatureGate.Callback, reactivefunctions.Condition {
    public static final RegexReplacer INSTANCE = new RegexReplacer();
    public static final RegexReplacer SECOND_INSTANCE = new RegexReplacer();

    /**
     * Passes exactly the false values. A null argument throws NullPointerException on unboxing,
     * and any non-Boolean throws ClassCastException.
     */
    @Override
    public boolean test(Object value) {
        return !(Boolean) value;
    }

    @Override
    public void onCompleted(boolean enabled) {
        if (enabled) {
            integrity.ParamsFilter filter = integrity.ParamsFilter.INSTANCE;
            if (!crashshield.CrashGuard.isCrashing(integrity.ParamsFilter.class)) {
                try {
                    // A crash recorded against the instance skips only the settings read; the
                    // enable check below still runs with the parameters already stored.
                    boolean crashing = crashshield.CrashGuard.isCrashing(filter);
                    if (!crashing) {
                        try {
                            internal.AppSettingsManager settingsManager = internal.AppSettingsManager.INSTANCE;
                            sdk.SdkConfig sdkConfig = sdk.SdkConfig.INSTANCE;
                            internal.AppSettings settings =
                                    internal.AppSettingsManager.queryAppSettings(sdk.SdkConfig.getApplicationId(), false);
                            if (settings != null) {
                                // If the conversion returns null, the stored parameters keep their
                                // previous value.
                                HashSet<String> params = internal.SdkUtils.jsonArrayToSet(settings.filterParams);
                                if (params != null) {
                                    integrity.ParamsFilter.params = params;
                                }
                            }
                        } catch (Throwable e) {
                            crashshield.CrashGuard.handle(e, filter);
                        }
                    }
                    // Requiring a non-empty set means a settings response with no filter params
                    // leaves the filter off, unless parameters were stored earlier.
                    Collection params = integrity.ParamsFilter.params;
                    if (params != null && !params.isEmpty()) {
                        integrity.ParamsFilter.enabled = true;
                    }
                } catch (Throwable e) {
                    crashshield.CrashGuard.handle(e, integrity.ParamsFilter.class);
                }
            }
        }
    }

    /**
     * Compiles the regex on every call, and an invalid pattern throws PatternSyntaxException. The
     * name arguments are only used as labels for the null checks. For example, regex "\\s+", input
     * "a  b" and replacement "_" give "a_b".
     */
    public static String replaceAll(String regex, String patternName, String value, String valueName, String input,
            String replacement, String resultName) {
        Pattern pattern = Pattern.compile(regex);
        Intrinsics.checkNotNullExpressionValue(pattern, patternName);
        Intrinsics.checkNotNullParameter(value, valueName);
        // Replaces every match, not just the first; $ and backslash in the replacement follow
        // Matcher's group-reference rules.
        String result = pattern.matcher(input).replaceAll(replacement);
        Intrinsics.checkNotNullExpressionValue(result, resultName);
        return result;
    }
}
