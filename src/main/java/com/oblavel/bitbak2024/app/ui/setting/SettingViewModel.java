package com.oblavel.bitbak2024.app.ui.setting;

import H5.d_2;

import I5.x_2;

import U5.l_2;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.j_2;

import com.tencent.mmkv.MMKV;

/**
 * Copies changed preferences into the MMKV store from SettingStoreInitializer. Keys not listed in
 * the switch are ignored.
 */
public final class SettingViewModel extends androidx.lifecycle.a_2 implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * getValue() is read on each change and checked for null before every write.
     */
    private final H5.c_2 storage = d_2.b(SettingStoreInitializer.INSTANCE);

    public SettingViewModel(Application application) {
        super(application);
        l_2.f("application", application);
    }

    @Override
    protected final void e() {
        SharedPreferences prefs = j_2.b(g());
        // Removes the listener registered in SettingActivity.onCreate, so the view model gets no
        // changes after it is cleared.
        prefs.unregisterOnSharedPreferenceChangeListener(this);
        Log.i("com.example.vpnapp", "Settings ViewModel is cleared");
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        SharedPreferences p = sharedPreferences;
        l_2.f("sharedPreferences", p);

        Log.d("com.example.vpnapp", "Observe settings changed: " + key);

        // A null key, as reported after clear() on newer Android releases, writes nothing.
        if(key != null) {
            // Each key must be read with the type its preference stores. For example, getString on
            // a boolean key throws ClassCastException.
            switch (key) {
                // A removed string key is read as "" and stored as an empty string, not deleted.
                case "pref_mode": {
                    MMKV kv = (MMKV) storage.getValue();
                    if(kv != null) {
                        kv.encode(key, p.getString(key, ""));
                    }
                    break;
                }
                case "pref_vpn_dns": {
                    MMKV kv = (MMKV) storage.getValue();
                    if(kv != null) {
                        kv.encode(key, p.getString(key, ""));
                    }
                    break;
                }
                case "pref_remote_dns":
                case "pref_domestic_dns":
                {
                    MMKV kv = (MMKV) storage.getValue();
                    if(kv != null) {
                        kv.encode(key, p.getString(key, ""));
                    }
                    break;
                }
                // pref_local_dns_port comes from an EditTextPreference, so its value arrives as a
                // string and is stored as one.
                case "pref_routing_domain_strategy":
                case "pref_socks_port":
                case "pref_http_port":
                case "pref_local_dns_port":
                case "pref_core_loglevel":
                case "pref_language":
                case "pref_routing_mode":
                case "pref_v2ray_routing_agent":
                case "pref_v2ray_routing_blocked":
                case "pref_v2ray_routing_direct":
                {
                    MMKV kv = (MMKV) storage.getValue();
                    if(kv != null) {
                        kv.encode(key, p.getString(key, ""));
                    }
                    break;
                }
                // If one of these keys is absent, false is stored.
                case "pref_local_dns_enabled":
                case "pref_fake_dns_enabled":
                case "pref_allow_insecure":
                case "pref_prefer_ipv6":
                case "pref_proxy_sharing_enabled":
                case "pref_confirm_remove": {
                    MMKV kv = (MMKV) storage.getValue();
                    if(kv != null) {
                        kv.encode(key, p.getBoolean(key, false));
                    }
                    break;
                }
                // These keys default to true. For example, after pref_speed_enabled is removed,
                // the store holds true, not false as in the group above.
                case "pref_sniffing_enabled":
                case "pref_speed_enabled": {
                    MMKV kv = (MMKV) storage.getValue();
                    if(kv != null) {
                        kv.encode(key, p.getBoolean(key, true));
                    }
                    break;
                }
                case "pref_per_app_proxy": {
                    MMKV kv = (MMKV) storage.getValue();
                    if(kv != null) {
                        kv.encode(key, p.getBoolean(key, false));
                    }
                    break;
                }
                case "pref_bypass_apps": {
                    MMKV kv = (MMKV) storage.getValue();
                    if(kv != null) {
                        kv.encode(key, p.getBoolean(key, false));
                    }
                    break;
                }
                // The only set-valued key. It is written with h, not with g or i like the other
                // keys.
                case "pref_per_app_proxy_set": {
                    MMKV kv = (MMKV) storage.getValue();
                    if(kv != null) {
                        kv.encode(key, p.getStringSet(key, x_2.a));
                    }
                    break;
                }
            }
        }
    }
}
