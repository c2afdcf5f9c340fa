/*
 * Fetches the jalrinia settings for the configured application as a feature-gate callback and
 * holds small lookup helpers. When enabled, onCompleted builds a GET request on the path
 * "<application id>/jalrinia_settings" with SettingsResponseHandler as its callback, logs it and
 * executes it; a JSONException is logged with its stack trace. The static helpers map indexes to
 * codes, append a parser position to a builder, and name status values.
 */
package app.hooks;

import runtime.Intrinsics;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;

public final class JalriNiaSettingsFetcher implements internal.FeatureGate.Callback {
    public static final JalriNiaSettingsFetcher INSTANCE = new JalriNiaSettingsFetcher();

    @Override
    public void onCompleted(boolean enabled) {
        if (enabled) {
            sdk.LogCategory category = sdk.LogCategory.APP_EVENTS;
            try {
                // Keeps the JSONException handler below reachable for the compiler.
                if (false) {
                    throw (JSONException) null;
                }
                jalrinia.SettingsResponseHandler handler = jalrinia.SettingsResponseHandler.INSTANCE;
                Object requestCompanion = sdk.GraphApiRequest.Companion;
                sdk.SdkConfig sdkConfig = sdk.SdkConfig.INSTANCE;
                // For application id "123" the path is "123/jalrinia_settings".
                String path = Intrinsics.stringPlus(sdk.SdkConfig.getApplicationId(), "/jalrinia_settings");
                sdk.RequestMethod method = sdk.RequestMethod.GET;
                // SettingsResponseHandler is given as the callback, so the response goes to it.
                sdk.GraphApiRequest request = new sdk.GraphApiRequest(null, path, null, method, handler, null, 32);
                // Logs the request before it is executed, under the APP_EVENTS category.
                internal.SdkLog.Companion.log(category, "c6.d", " \n\nCreating Graph Request: \n=============\n%s\n\n ",
                        request);
                request.execute();
            } catch (JSONException e) {
                // Only JSONException is caught; any other exception from building or running the
                // request reaches the gate caller.
                internal.SdkLog.Companion.log(category, "c6.d", " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                        com.google.gson.internal.Throwables.stackTraceToString(e));
            }
        }
    }

    /**
     * Maps indexes 0 to 4 to codes 1 to 5 and any other index to 0. For example, 3 gives 4, while
     * -1 or 7 gives 0.
     */
    public static int indexToCode(int index) {
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
                            return 0;
                        }
                        return 5;
                    }
                    return 4;
                }
                return 3;
            }
            return 2;
        }
        return 1;
    }

    /**
     * Changes the given builder and returns all of its contents, so text already in the builder
     * appears before the position description and the suffix.
     */
    public static String appendPositionDescription(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Returns the four-letter string "null" for any status other than 1, 2 or 3, not a null
     * reference; for example, 0 gives "null".
     */
    public static String statusName(int status) {
        if (status == 1) {
            return "OK";
        }
        if (status == 2) {
            return "BAD_CONFIG";
        }
        if (status == 3) {
            return "AUTH_ERROR";
        }
        return "null";
    }
}
