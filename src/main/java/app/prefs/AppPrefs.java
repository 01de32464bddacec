/*
 * Keeps app settings in one private SharedPreferences file, keyed by the names of the PrefKey
 * constants. init must run once with a Context before anything else, because it fills the static
 * prefs that every PrefKey read and write fetches through getPrefs. Each public static method
 * forwards to one constant's typed setter or getter, which opens an editor, writes or removes that
 * one key, and applies it. Reads check contains first, so an unstored key yields a fixed default
 * per type: 0 for int and long, 0.0f for float, null for strings and true for booleans.
 */
package app.prefs;

import U5.l_2;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPrefs {
    /**
     * Stays null until init assigns it. Every accessor reaches it through getPrefs, so init has to
     * run before any of them is called.
     */
    private static SharedPreferences prefs;

    /**
     * Returns the shared instance without creating it. The enum methods call this on every
     * operation rather than caching the result, so a later init takes effect for all keys at once.
     */
    public static final SharedPreferences getPrefs() {
        return prefs;
    }

    /**
     * The second argument 0 is Context.MODE_PRIVATE, so only this app can read the file. The
     * literal file name fixes where every key lives, and changing it leaves all earlier values
     * unreachable. Calling init again replaces the shared instance.
     */
    public static void init(Context context) {
        l_2.f("context", context);
        prefs = context.getSharedPreferences("com.chekvpn.vpn2024.shared.preferences", 0);
    }

    /**
     * Each constant's name() is its stored key. Renaming a constant changes the key and strands
     * the old value, while reordering constants is harmless because ordinals are never stored. A
     * key must always be written with the same type, since SharedPreferences getters throw
     * ClassCastException when the stored value has a different type.
     */
    private enum PrefKey {
        IS_UI_ON_CONNECTED_STATE, CONNECTION_COUNT, FORCE_LIMIT, INTERSTITIAL_SMART_CONNECT_AD_UNIT,
        INT_SMART_CON_ACTIVE, INT_SMART_CON_INTERVAL, INTERSTITIAL_SMART_DISCONNECT_AD_UNIT,
        INT_SMART_DISCONNECT_ACTIVE, INT_SMART_DISCONNECT_INTERVAL, IS_FIRST_TIME_LAUNCH, IS_FIRST_CONNECTION,
        UNIQUE_DEVICE_ID, FCM_TOKEN, TELEGRAM_ADDRESS, INSTAGRAM_ADDRESS, YOUTUBE_ADDRESS, GOOGLE_PLAY_LINK,
        EMAIL_ADDRESS, POLICY_LINK, ABOUT_LINK, SHOW_ADMOB_ADS, SHOW_PERSONAL_ADS, PERSONAL_ADS_TITLE,
        PERSONAL_ADS_TEXT, PERSONAL_ADS_BANNER, PERSONAL_ADS_LINK, SHOWED_APP_VERSION_UPDATE, CONNECTION_STATUS,
        CONNECTION_TIMER, SELECTED_LOCATION, SELECTED_LOCATION_SERVER_INDEX, LANGUAGE_SELECTED, LANGUAGE_LOCALE,
        USER_CONNECTION_LIMIT, USER_CONNECTION_LIMIT_INCREASED, IS_IRANIAN_USER, SMART_ACTIVE, AUTO_DIALOG_SHOWED,
        LOAD_ADS_BY_VPN, INTERSTITIAL_CONNECT_AD_UNIT, INT_CON_ACTIVE, INTERSTITIAL_DISCONNECT_AD_UNIT, INT_DIS_ACTIVE,
        REWARD_INTERSTITIAL_CONNECT_AD_UNIT, REWARD_INTERSTITIAL_DIS_CONNECT_AD_UNIT, REW_INT_DIS_ACTIVE,
        REW_INT_CON_ACTIVE, REWARD_AD_UNIT, REW_ACTIVE, BANNER_NATIVE_AD_UNIT_1, BANNER_NATIVE_ACTIVE_1,
        BANNER_NATIVE_AD_UNIT_2, BANNER_NATIVE_ACTIVE_2, BANNER_NATIVE_AD_UNIT_3, BANNER_NATIVE_ACTIVE_3,
        APP_OPEN_AD_UNIT, APP_OPEN_ACTIVE, APP_ID, IS_GDPR_ACTIVE, IS_CONNECTING_ACTIVITY_NOT_SEEN,
        LAST_UPDATE_TIME, UPDATE_TEXT, ENGLISH_UPDATE_TEXT, CONNECT_DELAY, DIS_CONNECT_DELAY, IS_IRANIAN_USER_BY_SERVER,
        BANNER_NATIVE1_IN_IRAN, BANNER_NATIVE2_IN_IRAN, BANNER_NATIVE3_IN_IRAN, APP_OPEN_IN_IRAN, LOCATION_NAME,
        APP_LAUNCH_COUNT, BASE_URL, smartAdsScenario, APP_VERSION, FORCE_UPDATE, UPDATE_LINK, AUTO_CONNECT, SERVER_FIND,
        USER_AUTO_HANDLER;

        /**
         * A null argument removes the key instead of storing anything, so a later getLong reads 0
         * again. Both callers in this class pass primitive longs that autobox, which are never
         * null, so through them a value is always stored.
         */
        public final void setLong(Long value) {
            if (value != null) {
                long longValue = value.longValue();
                SharedPreferences prefs = AppPrefs.getPrefs();
                l_2.c(prefs);
                SharedPreferences.Editor edit = prefs.edit();
                edit.putLong(this.name(), longValue);
                // apply updates the in-memory map at once and writes the file in the background. A
                // read right after this call therefore already sees the new value, even before it
                // reaches disk.
                edit.apply();
                return;
            }
            remove();
        }

        /**
         * Null removes the key, and getString then returns null. An empty string is stored as
         * given and reads back as empty, so a cleared value and a never-set value stay
         * distinguishable.
         */
        public final void setString(String value) {
            if (value != null) {
                String str = value;
                SharedPreferences prefs = AppPrefs.getPrefs();
                l_2.c(prefs);
                SharedPreferences.Editor edit = prefs.edit();
                edit.putString(this.name(), str);
                edit.apply();
                return;
            }
            remove();
        }

        /**
         * Null removes the key. setAppVersion and setShowedAppVersionUpdate pass their Float
         * straight through, so passing null to either clears it, and getFloat then falls back to
         * 0.0f.
         */
        public final void setFloat(Float value) {
            if (value != null) {
                float floatValue = value.floatValue();
                SharedPreferences prefs = AppPrefs.getPrefs();
                l_2.c(prefs);
                SharedPreferences.Editor edit = prefs.edit();
                edit.putFloat(this.name(), floatValue);
                edit.apply();
                return;
            }
            remove();
        }

        /**
         * Null removes the key, which makes getBoolean read true again, because true is the
         * default for any missing flag.
         */
        public final void setBoolean(Boolean value) {
            if (value != null) {
                boolean booleanValue = value.booleanValue();
                SharedPreferences prefs = AppPrefs.getPrefs();
                l_2.c(prefs);
                SharedPreferences.Editor edit = prefs.edit();
                edit.putBoolean(this.name(), booleanValue);
                // This extra call runs only for the IS_CONNECTING_ACTIVITY_NOT_SEEN constant. It
                // comes after putBoolean and before apply, and it does not change what is written.
                if (this.name().equals("IS_CONNECTING_ACTIVITY_NOT_SEEN") || this.name().equals("isConnectingActivityNotSeen")) {
                    l_2.f("log", "set value : " + booleanValue);
                }
                edit.apply();
                return;
            }
            remove();
        }

        /**
         * Same rule as the other setters: null removes the key. Every int wrapper below takes a
         * primitive int, so through them a value is always stored and never removed.
         */
        public final void setInt(Integer value) {
            if (value != null) {
                int intValue = value.intValue();
                SharedPreferences prefs = AppPrefs.getPrefs();
                l_2.c(prefs);
                SharedPreferences.Editor edit = prefs.edit();
                edit.putInt(this.name(), intValue);
                edit.apply();
                return;
            }
            remove();
        }

        /**
         * Returns null, not the empty string, for an absent key. The contains check skips
         * getString entirely, so string stays null, and the "" fallback is never returned for a
         * missing key.
         */
        public final String getString() {
            SharedPreferences prefs = AppPrefs.getPrefs();
            l_2.c(prefs);
            String string = null;
            if (prefs.contains(this.name())) {
                SharedPreferences prefs2 = AppPrefs.getPrefs();
                l_2.c(prefs2);
                string = prefs2.getString(this.name(), "");
            }
            return string;
        }

        /**
         * An absent key reads 0, the same as a stored 0. isExist is the only way to tell the two
         * apart.
         */
        public final long getLong() {
            SharedPreferences prefs = AppPrefs.getPrefs();
            l_2.c(prefs);
            long j = 0;
            if (prefs.contains(this.name())) {
                SharedPreferences prefs2 = AppPrefs.getPrefs();
                l_2.c(prefs2);
                j = prefs2.getLong(this.name(), j);
            }
            return j;
        }

        /**
         * An absent key reads 0.0f. getAppVersion boxes this result, so it never returns null,
         * even when nothing was stored.
         */
        public final float getFloat() {
            SharedPreferences prefs = AppPrefs.getPrefs();
            l_2.c(prefs);
            float f = 0.0f;
            if (prefs.contains(this.name())) {
                SharedPreferences prefs2 = AppPrefs.getPrefs();
                l_2.c(prefs2);
                f = prefs2.getFloat(this.name(), f);
            }
            return f;
        }

        /**
         * An absent key reads 0. For example, on a fresh file getConnectionCount returns 0, and
         * after setConnectionCount(3) it returns 3.
         */
        public final int getInt() {
            SharedPreferences prefs = AppPrefs.getPrefs();
            l_2.c(prefs);
            int i = 0;
            if (prefs.contains(this.name())) {
                SharedPreferences prefs2 = AppPrefs.getPrefs();
                l_2.c(prefs2);
                i = prefs2.getInt(this.name(), i);
            }
            return i;
        }

        // Flags that were never stored read as true.
        public final boolean getBoolean() {
            // The starting value of z and the fallback passed to getBoolean are both true, so a
            // missing key gives true either way. For example, getIsFirstTimeLaunch is true on a
            // fresh file and turns false only after resetFirstTimeLaunch.
            SharedPreferences prefs = AppPrefs.getPrefs();
            l_2.c(prefs);
            boolean z = true;
            if (prefs.contains(this.name())) {
                SharedPreferences prefs2 = AppPrefs.getPrefs();
                l_2.c(prefs2);
                z = prefs2.getBoolean(this.name(), true);
            }
            return z;
        }

        /**
         * This is the only check that separates an absent key from a stored default value. The
         * typed getters return the same result in both cases.
         */
        public final boolean isExist() {
            SharedPreferences prefs = AppPrefs.getPrefs();
            l_2.c(prefs);
            return prefs.contains(this.name());
        }

        /**
         * Every setter calls this when it receives null. Afterwards the typed getters return their
         * per-type defaults.
         */
        public final void remove() {
            SharedPreferences prefs = AppPrefs.getPrefs();
            l_2.c(prefs);
            SharedPreferences.Editor edit = prefs.edit();
            edit.remove(this.name());
            edit.apply();
        }
    }

    /**
     * A null Float clears the stored version rather than writing a value.
     */
    public static void setAppVersion(Float f) {
        PrefKey.APP_VERSION.setFloat(f);
    }

    /**
     * Autoboxes the primitive from getFloat, so the result is 0.0f, never null, when no version
     * has been stored.
     */
    public static Float getAppVersion() {
        return PrefKey.APP_VERSION.getFloat();
    }

    public static void setForceUpdate(Boolean bool) {
        PrefKey.FORCE_UPDATE.setBoolean(bool);
    }

    /**
     * Boxed from getBoolean, so this reads Boolean.TRUE until a value is stored and is never null.
     * setForceUpdate(null) brings back that true reading.
     */
    public static Boolean getForceUpdate() {
        return PrefKey.FORCE_UPDATE.getBoolean();
    }

    /**
     * Null clears the link, after which getUpdateLink returns null.
     */
    public static void setUpdateLink(String str) {
        PrefKey.UPDATE_LINK.setString(str);
    }

    public static String getUpdateLink() {
        return PrefKey.UPDATE_LINK.getString();
    }

    /**
     * The primitive argument autoboxes to a non-null Boolean, so this always stores and never
     * removes the key.
     */
    public static void setAutoConnect(boolean z) {
        PrefKey.AUTO_CONNECT.setBoolean(z);
    }

    /**
     * Reads true on a fresh file, because missing flags default to true.
     */
    public static boolean getAutoConnect() {
        return PrefKey.AUTO_CONNECT.getBoolean();
    }

    public static void setServerFind(boolean z) {
        PrefKey.SERVER_FIND.setBoolean(z);
    }

    public static boolean getServerFind() {
        return PrefKey.SERVER_FIND.getBoolean();
    }

    /**
     * Goes through setLong with an autoboxed, non-null value, so the key is always written.
     */
    public static void setUserAutoHandler(long j) {
        PrefKey.USER_AUTO_HANDLER.setLong(j);
    }

    /**
     * Returns 0 before the first setUserAutoHandler call.
     */
    public static long getUserAutoHandler() {
        return PrefKey.USER_AUTO_HANDLER.getLong();
    }

    public static void setIsUiOnConnectedState(boolean z) {
        PrefKey.IS_UI_ON_CONNECTED_STATE.setBoolean(z);
    }

    /**
     * Reads true before any write, so the stored value only matters once setIsUiOnConnectedState
     * has run.
     */
    public static boolean getIsUiOnConnectedState() {
        return PrefKey.IS_UI_ON_CONNECTED_STATE.getBoolean();
    }

    public static void setConnectionCount(int i) {
        PrefKey.CONNECTION_COUNT.setInt(i);
    }

    public static int getConnectionCount() {
        return PrefKey.CONNECTION_COUNT.getInt();
    }

    public static void setInterstitialSmartConnectAdUnit(String str) {
        PrefKey.INTERSTITIAL_SMART_CONNECT_AD_UNIT.setString(str);
    }

    public static String getInterstitialSmartConnectAdUnit() {
        return PrefKey.INTERSTITIAL_SMART_CONNECT_AD_UNIT.getString();
    }

    public static void setIntSmartConActive(boolean z) {
        PrefKey.INT_SMART_CON_ACTIVE.setBoolean(z);
    }

    /**
     * Reads true until set, like every flag here, so false has to be stored explicitly to turn it
     * off.
     */
    public static boolean getIntSmartConActive() {
        return PrefKey.INT_SMART_CON_ACTIVE.getBoolean();
    }

    public static void setIntSmartConInterval(int i) {
        PrefKey.INT_SMART_CON_INTERVAL.setInt(i);
    }

    /**
     * Reads 0 until setIntSmartConInterval stores a value.
     */
    public static int getIntSmartConInterval() {
        return PrefKey.INT_SMART_CON_INTERVAL.getInt();
    }

    public static void setInterstitialSmartDisconnectAdUnit(String str) {
        PrefKey.INTERSTITIAL_SMART_DISCONNECT_AD_UNIT.setString(str);
    }

    /**
     * Null when never stored or after setInterstitialSmartDisconnectAdUnit(null).
     */
    public static String getInterstitialSmartDisconnectAdUnit() {
        return PrefKey.INTERSTITIAL_SMART_DISCONNECT_AD_UNIT.getString();
    }

    public static void setIntSmartDisconnectActive(boolean z) {
        PrefKey.INT_SMART_DISCONNECT_ACTIVE.setBoolean(z);
    }

    public static boolean getIntSmartDisconnectActive() {
        return PrefKey.INT_SMART_DISCONNECT_ACTIVE.getBoolean();
    }

    public static void setIntSmartDisconnectInterval(int i) {
        PrefKey.INT_SMART_DISCONNECT_INTERVAL.setInt(i);
    }

    /**
     * Reads 0 until a value is stored.
     */
    public static int getIntSmartDisconnectInterval() {
        return PrefKey.INT_SMART_DISCONNECT_INTERVAL.getInt();
    }

    /**
     * Writes false. No method in this class writes true back or removes this key, so after the
     * first reset getIsFirstTimeLaunch returns false for as long as the file exists.
     */
    public static void resetFirstTimeLaunch() {
        PrefKey.IS_FIRST_TIME_LAUNCH.setBoolean(Boolean.FALSE);
    }

    public static boolean getIsFirstTimeLaunch() {
        return PrefKey.IS_FIRST_TIME_LAUNCH.getBoolean();
    }

    /**
     * Like resetFirstTimeLaunch, this stores false. getIsFirstConnection reads true only until
     * this has run once.
     */
    public static void resetFirstConnection() {
        PrefKey.IS_FIRST_CONNECTION.setBoolean(Boolean.FALSE);
    }

    public static boolean getIsFirstConnection() {
        return PrefKey.IS_FIRST_CONNECTION.getBoolean();
    }

    public static void setFcmToken(String str) {
        PrefKey.FCM_TOKEN.setString(str);
    }

    public static void setTelegramAddress(String str) {
        PrefKey.TELEGRAM_ADDRESS.setString(str);
    }

    public static void setInstagramAddress(String str) {
        PrefKey.INSTAGRAM_ADDRESS.setString(str);
    }

    public static void setYoutubeAddress(String str) {
        PrefKey.YOUTUBE_ADDRESS.setString(str);
    }

    public static void setGooglePlayLink(String str) {
        PrefKey.GOOGLE_PLAY_LINK.setString(str);
    }

    public static String getGooglePlayLink() {
        return PrefKey.GOOGLE_PLAY_LINK.getString();
    }

    public static void setEmailAddress(String str) {
        PrefKey.EMAIL_ADDRESS.setString(str);
    }

    public static String getEmailAddress() {
        return PrefKey.EMAIL_ADDRESS.getString();
    }

    public static void setPolicyLink(String str) {
        PrefKey.POLICY_LINK.setString(str);
    }

    /**
     * Null when never stored or after setPolicyLink(null).
     */
    public static String getPolicyLink() {
        return PrefKey.POLICY_LINK.getString();
    }

    public static void setAboutLink(String str) {
        PrefKey.ABOUT_LINK.setString(str);
    }

    public static void setConnectionStatus(boolean z) {
        PrefKey.CONNECTION_STATUS.setBoolean(z);
    }

    /**
     * A fresh file reads true here, so the stored status only counts after setConnectionStatus has
     * been called.
     */
    public static boolean getConnectionStatus() {
        return PrefKey.CONNECTION_STATUS.getBoolean();
    }

    public static void setConnectionTimer(int i) {
        PrefKey.CONNECTION_TIMER.setInt(i);
    }

    public static int getConnectionTimer() {
        return PrefKey.CONNECTION_TIMER.getInt();
    }

    /**
     * Returns null when no location has been stored under SELECTED_LOCATION.
     */
    public static String getSelectedLocation() {
        return PrefKey.SELECTED_LOCATION.getString();
    }

    /**
     * Returns 0 when unset, which cannot be told apart from a stored index of 0.
     */
    public static int getSelectedLocationServerIndex() {
        return PrefKey.SELECTED_LOCATION_SERVER_INDEX.getInt();
    }

    /**
     * Stores false. getLanguageSelected reads true before any write, so this call is what makes it
     * false.
     */
    public static void resetLanguageSelected() {
        PrefKey.LANGUAGE_SELECTED.setBoolean(Boolean.FALSE);
    }

    public static boolean getLanguageSelected() {
        return PrefKey.LANGUAGE_SELECTED.getBoolean();
    }

    public static void setLanguageLocale(String str) {
        PrefKey.LANGUAGE_LOCALE.setString(str);
    }

    /**
     * Null until setLanguageLocale stores a value.
     */
    public static String getLanguageLocale() {
        return PrefKey.LANGUAGE_LOCALE.getString();
    }

    public static void setUserConnectionLimit(int i) {
        PrefKey.USER_CONNECTION_LIMIT.setInt(i);
    }

    /**
     * Reads 0 before any setUserConnectionLimit call.
     */
    public static int getUserConnectionLimit() {
        return PrefKey.USER_CONNECTION_LIMIT.getInt();
    }

    public static void setUserConnectionLimitIncreased(int i) {
        PrefKey.USER_CONNECTION_LIMIT_INCREASED.setInt(i);
    }

    public static int getUserConnectionLimitIncreased() {
        return PrefKey.USER_CONNECTION_LIMIT_INCREASED.getInt();
    }

    public static void setIsIranianUser(boolean z) {
        PrefKey.IS_IRANIAN_USER.setBoolean(z);
    }

    /**
     * Defaults to true on a fresh file, like all flags in this class.
     */
    public static boolean getIsIranianUser() {
        return PrefKey.IS_IRANIAN_USER.getBoolean();
    }

    public static void setSmartActive(boolean z) {
        PrefKey.SMART_ACTIVE.setBoolean(z);
    }

    public static boolean getSmartActive() {
        return PrefKey.SMART_ACTIVE.getBoolean();
    }

    /**
     * Writes the same key as setAutoDialogShowed and has the same effect as
     * setAutoDialogShowed(false).
     */
    public static void resetAutoDialogShowed() {
        PrefKey.AUTO_DIALOG_SHOWED.setBoolean(Boolean.FALSE);
    }

    public static void setAutoDialogShowed(boolean z) {
        PrefKey.AUTO_DIALOG_SHOWED.setBoolean(z);
    }

    public static boolean getAutoDialogShowed() {
        return PrefKey.AUTO_DIALOG_SHOWED.getBoolean();
    }

    public static void setLoadAdsByVpn(boolean z) {
        PrefKey.LOAD_ADS_BY_VPN.setBoolean(z);
    }

    /**
     * Reads true until setLoadAdsByVpn stores a value.
     */
    public static boolean getLoadAdsByVpn() {
        return PrefKey.LOAD_ADS_BY_VPN.getBoolean();
    }

    public static void setInterstitialConnectAdUnit(String str) {
        PrefKey.INTERSTITIAL_CONNECT_AD_UNIT.setString(str);
    }

    public static String getInterstitialConnectAdUnit() {
        return PrefKey.INTERSTITIAL_CONNECT_AD_UNIT.getString();
    }

    public static void setIntConActive(boolean z) {
        PrefKey.INT_CON_ACTIVE.setBoolean(z);
    }

    public static boolean getIntConActive() {
        return PrefKey.INT_CON_ACTIVE.getBoolean();
    }

    public static void setInterstitialDisconnectAdUnit(String str) {
        PrefKey.INTERSTITIAL_DISCONNECT_AD_UNIT.setString(str);
    }

    public static String getInterstitialDisconnectAdUnit() {
        return PrefKey.INTERSTITIAL_DISCONNECT_AD_UNIT.getString();
    }

    public static void setIntDisActive(boolean z) {
        PrefKey.INT_DIS_ACTIVE.setBoolean(z);
    }

    public static boolean getIntDisActive() {
        return PrefKey.INT_DIS_ACTIVE.getBoolean();
    }

    public static void setRewardInterstitialConnectAdUnit(String str) {
        PrefKey.REWARD_INTERSTITIAL_CONNECT_AD_UNIT.setString(str);
    }

    public static void setRewardInterstitialDisConnectAdUnit(String str) {
        PrefKey.REWARD_INTERSTITIAL_DIS_CONNECT_AD_UNIT.setString(str);
    }

    public static String getRewardInterstitialDisConnectAdUnit() {
        return PrefKey.REWARD_INTERSTITIAL_DIS_CONNECT_AD_UNIT.getString();
    }

    public static void setRewIntDisActive(boolean z) {
        PrefKey.REW_INT_DIS_ACTIVE.setBoolean(z);
    }

    public static boolean getRewIntDisActive() {
        return PrefKey.REW_INT_DIS_ACTIVE.getBoolean();
    }

    public static void setRewIntConActive(boolean z) {
        PrefKey.REW_INT_CON_ACTIVE.setBoolean(z);
    }

    public static void setRewardAdUnit(String str) {
        PrefKey.REWARD_AD_UNIT.setString(str);
    }

    /**
     * Null when no reward unit has been stored.
     */
    public static String getRewardAdUnit() {
        return PrefKey.REWARD_AD_UNIT.getString();
    }

    public static void setRewActive(boolean z) {
        PrefKey.REW_ACTIVE.setBoolean(z);
    }

    public static boolean getRewActive() {
        return PrefKey.REW_ACTIVE.getBoolean();
    }

    public static void setBannerNativeAdUnit1(String str) {
        PrefKey.BANNER_NATIVE_AD_UNIT_1.setString(str);
    }

    /**
     * Null until setBannerNativeAdUnit1 stores a string.
     */
    public static String getBannerNativeAdUnit1() {
        return PrefKey.BANNER_NATIVE_AD_UNIT_1.getString();
    }

    public static void setBannerNativeActive1(boolean z) {
        PrefKey.BANNER_NATIVE_ACTIVE_1.setBoolean(z);
    }

    public static void setBannerNativeAdUnit2(String str) {
        PrefKey.BANNER_NATIVE_AD_UNIT_2.setString(str);
    }

    public static void setBannerNativeActive2(boolean z) {
        PrefKey.BANNER_NATIVE_ACTIVE_2.setBoolean(z);
    }

    public static void setBannerNativeAdUnit3(String str) {
        PrefKey.BANNER_NATIVE_AD_UNIT_3.setString(str);
    }

    public static void setBannerNativeActive3(boolean z) {
        PrefKey.BANNER_NATIVE_ACTIVE_3.setBoolean(z);
    }

    public static void setAppOpenAdUnit(String str) {
        PrefKey.APP_OPEN_AD_UNIT.setString(str);
    }

    /**
     * Null until setAppOpenAdUnit stores a string.
     */
    public static String getAppOpenAdUnit() {
        return PrefKey.APP_OPEN_AD_UNIT.getString();
    }

    public static void setAppOpenActive(boolean z) {
        PrefKey.APP_OPEN_ACTIVE.setBoolean(z);
    }

    /**
     * Reads true on a fresh file.
     */
    public static boolean getAppOpenActive() {
        return PrefKey.APP_OPEN_ACTIVE.getBoolean();
    }

    public static void setAppId(String str) {
        PrefKey.APP_ID.setString(str);
    }

    public static void setIsGdprActive(boolean z) {
        PrefKey.IS_GDPR_ACTIVE.setBoolean(z);
    }

    /**
     * Passes through setBoolean, which takes its extra key-specific step for this constant before
     * apply.
     */
    public static void setIsConnectingActivityNotSeen(boolean z) {
        PrefKey.IS_CONNECTING_ACTIVITY_NOT_SEEN.setBoolean(z);
    }

    public static boolean getIsConnectingActivityNotSeen() {
        return PrefKey.IS_CONNECTING_ACTIVITY_NOT_SEEN.getBoolean();
    }

    /**
     * The long is stored as given and is always written, because the autoboxed value cannot be
     * null.
     */
    public static void setLastUpdateTime(long j) {
        PrefKey.LAST_UPDATE_TIME.setLong(j);
    }

    /**
     * A null Float removes the key, because setFloat treats null as removal.
     */
    public static void setShowedAppVersionUpdate(Float f) {
        PrefKey.SHOWED_APP_VERSION_UPDATE.setFloat(f);
    }

    public static void setUpdateText(String str) {
        PrefKey.UPDATE_TEXT.setString(str);
    }

    public static String getUpdateText() {
        return PrefKey.UPDATE_TEXT.getString();
    }

    public static void setEnglishUpdateText(String str) {
        PrefKey.ENGLISH_UPDATE_TEXT.setString(str);
    }

    /**
     * Null when never stored, separate from the UPDATE_TEXT value read by getUpdateText.
     */
    public static String getEnglishUpdateText() {
        return PrefKey.ENGLISH_UPDATE_TEXT.getString();
    }

    public static void setConnectDelay(int i) {
        PrefKey.CONNECT_DELAY.setInt(i);
    }

    /**
     * Reads 0 until setConnectDelay stores a value.
     */
    public static int getConnectDelay() {
        return PrefKey.CONNECT_DELAY.getInt();
    }

    public static void setDisConnectDelay(int i) {
        PrefKey.DIS_CONNECT_DELAY.setInt(i);
    }

    /**
     * Reads 0 until setDisConnectDelay stores a value.
     */
    public static int getDisConnectDelay() {
        return PrefKey.DIS_CONNECT_DELAY.getInt();
    }

    /**
     * Defaults to true when never stored, so a fresh file reads true until
     * setIsIranianUserByServer(false) is called.
     */
    public static boolean getIsIranianUserByServer() {
        return PrefKey.IS_IRANIAN_USER_BY_SERVER.getBoolean();
    }

    public static void setIsIranianUserByServer(boolean z) {
        PrefKey.IS_IRANIAN_USER_BY_SERVER.setBoolean(z);
    }

    public static void setBannerNative1InIran(boolean z) {
        PrefKey.BANNER_NATIVE1_IN_IRAN.setBoolean(z);
    }

    public static void setBannerNative2InIran(boolean z) {
        PrefKey.BANNER_NATIVE2_IN_IRAN.setBoolean(z);
    }

    public static void setBannerNative3InIran(boolean z) {
        PrefKey.BANNER_NATIVE3_IN_IRAN.setBoolean(z);
    }

    public static void setAppOpenInIran(boolean z) {
        PrefKey.APP_OPEN_IN_IRAN.setBoolean(z);
    }

    public static void setAppLaunchCount(int i) {
        PrefKey.APP_LAUNCH_COUNT.setInt(i);
    }

    /**
     * For example, on a fresh file this returns 0, and after setAppLaunchCount(1) it returns 1.
     * Increasing the count takes a get followed by a separate set.
     */
    public static int getAppLaunchCount() {
        return PrefKey.APP_LAUNCH_COUNT.getInt();
    }

    public static void setBaseUrl(String str) {
        PrefKey.BASE_URL.setString(str);
    }

    /**
     * Null when never stored or after setBaseUrl(null).
     */
    public static String getBaseUrl() {
        return PrefKey.BASE_URL.getString();
    }

    public static void setForceLimit(int i) {
        PrefKey.FORCE_LIMIT.setInt(i);
    }

    /**
     * Reads 0 when unset.
     */
    public static int getForceLimit() {
        return PrefKey.FORCE_LIMIT.getInt();
    }

    public static void setLocationName(String str) {
        PrefKey.LOCATION_NAME.setString(str);
    }

    /**
     * The stored key is the literal spelling smartAdsScenario, unlike the upper-case names used
     * for the other constants.
     */
    public static void setSmartAdsScenario(boolean z) {
        PrefKey.smartAdsScenario.setBoolean(z);
    }

    public static boolean getSmartAdsScenario() {
        return PrefKey.smartAdsScenario.getBoolean();
    }

    public static void setUniqueDeviceId(String str) {
        PrefKey.UNIQUE_DEVICE_ID.setString(str);
    }

    /**
     * Null until setUniqueDeviceId stores a value; nothing in this class generates one.
     */
    public static String getUniqueDeviceId() {
        return PrefKey.UNIQUE_DEVICE_ID.getString();
    }

    public static void setShowAdmobAds(boolean z) {
        PrefKey.SHOW_ADMOB_ADS.setBoolean(z);
    }

    /**
     * Reads true on a fresh file, because missing flags default to true.
     */
    public static boolean getShowAdmobAds() {
        return PrefKey.SHOW_ADMOB_ADS.getBoolean();
    }
}
