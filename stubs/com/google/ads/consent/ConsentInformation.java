// Stand-in for the consent SDK's ConsentInformation: there is no consent server, so an update answers at
// once with the status stored in the app's SharedPreferences (UNKNOWN until one is set), and the
// location counts as unknown.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

public class ConsentInformation {
    private static final String STATUS = "consent_status";
    private final SharedPreferences preferences;

    private ConsentInformation(Context context) {
        preferences = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context.getApplicationContext());
    }

    /**
     * Answers synchronously and ignores publisherIds; the SDK asks its server asynchronously.
     */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        String stored = preferences.getString(STATUS, ConsentStatus.UNKNOWN.name());
        ConsentStatus status;
        try {
            status = ConsentStatus.valueOf(stored);
        } catch (IllegalArgumentException e) {
            listener.onFailedToUpdateConsentInfo("Unreadable stored consent status: " + stored);
            return;
        }
        listener.onConsentInfoUpdated(status);
    }

    public void setConsentStatus(ConsentStatus consentStatus) {
        preferences.edit().putString(STATUS, consentStatus.name()).apply();
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }
}
