package com.oblavel.bitbak2024.app.ui.perapp;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.oblavel.bitbak2024.app.ui.ConnectingOrFinishClickListener;
import com.oblavel.bitbak2024.app.v2ray.dto.AppInfo;
import com.tencent.mmkv.MMKV;

import app.ui.binding.SwitchListBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Per-app proxy: the installed apps, the selected ones first and each group by name; a row tap
 * adds or removes the app. The selection and the two switches are kept in MMKV "SETTING"
 * (pref_per_app_proxy_set, pref_per_app_proxy, pref_bypass_apps), where the VPN service reads them.
 */
public final class PerAppProxyActivity extends Hilt_PerAppProxyActivity {
    public static final int INITIAL_STATE = 0;

    private SwitchListBinding binding;
    private AppListAdapter adapter;

    private static MMKV settings() {
        return MMKV.mmkvWithID("SETTING");
    }

    /** The bypass switch: the selected apps skip the VPN instead of being the only ones using it. */
    public static void setBypassApps(PerAppProxyActivity activity, boolean checked) {
        settings().encode("pref_bypass_apps", checked);
    }

    /** The per-app proxy switch. */
    public static void setPerAppProxy(PerAppProxyActivity activity, boolean checked) {
        settings().encode("pref_per_app_proxy", checked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SwitchListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.header.secondImage.setVisibility(View.GONE);
        binding.header.firstImage.setOnClickListener(new ConnectingOrFinishClickListener(this, 1));

        MMKV settings = settings();
        binding.primarySwitch.setChecked(settings.decodeBool("pref_per_app_proxy", false));
        binding.secondarySwitch.setChecked(settings.decodeBool("pref_bypass_apps", false));
        binding.primarySwitch.setOnCheckedChangeListener(new ProxySwitchListener(this));
        binding.secondarySwitch.setOnCheckedChangeListener(new BypassSwitchListener(this));

        Set<String> selected = settings.decodeStringSet("pref_per_app_proxy_set");
        adapter = new AppListAdapter(this, loadApps(selected), selected);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        settings().encode("pref_per_app_proxy_set", adapter.getSelectedPackages());
    }

    @SuppressWarnings("unchecked")
    private List<AppInfo> loadApps(Set<String> selected) {
        PackageManager packageManager = getPackageManager();
        List<AppInfo> apps = new ArrayList<>();
        for (ApplicationInfo app : packageManager.getInstalledApplications(0)) {
            boolean isSystemApp = (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            int isSelected = selected != null && selected.contains(app.packageName) ? 1 : 0;
            apps.add(new AppInfo(app.loadLabel(packageManager).toString(), app.packageName,
                    app.loadIcon(packageManager), isSystemApp, isSelected));
        }
        // The sort is stable: by name, then the selected apps moved to the front.
        Collections.sort(apps, new AppNameComparator());
        Collections.sort(apps, new SelectedFirstComparator());
        return apps;
    }
}
