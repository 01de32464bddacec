/*
 * Settings screen. onCreate inflates a toolbar layout, adds the preference fragment on first
 * creation, makes the toolbar's first image a click target, and registers the lazily obtained
 * SettingViewModel as a listener on the default shared preferences. The fragment loads its
 * preferences from an XML resource, and the view model copies each change it hears about into its
 * own store.
 */
package com.oblavel.bitbak2024.app.ui.setting;

import kotlin.LazyKt;

import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.preference.CheckBoxPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.oblavel.bitbak2024.app.ui.MultiActionClickListener;
import com.oblavel.bitbak2024.R;

import app.ui.binding.ToolbarWrapperBinding;

public final class SettingActivity extends Hilt_SettingActivity {
    public static final int DEFAULT_VALUE = 0;

    private ToolbarWrapperBinding binding;

    /**
     * Resolved on the first getValue from this activity's ViewModelStore, using the Hilt-wrapped
     * factory and the default extras. The same SettingViewModel instance therefore survives
     * configuration changes.
     */
    private final ViewModelLazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SettingViewModel.class),
            new ViewModelStoreProvider(this),
            new DefaultViewModelFactoryProvider(this),
            new ExtrasProvider(this));

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ToolbarWrapperBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // On re-creation the fragment manager restores the existing fragment, so adding one only
        // when there is no saved state avoids a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.settingsFragment, new SettingsFragment()).commit();
        }

        binding.toolbar.secondImage.setVisibility(View.GONE);
        binding.toolbar.firstImage.setVisibility(View.VISIBLE);
        binding.toolbar.firstImage.setOnClickListener(new MultiActionClickListener(3, this));

        SettingViewModel vm = (SettingViewModel) viewModel.getValue();
        // The same preferences that SettingViewModel.onCleared() unregisters from. Registering the
        // same listener again after re-creation adds no second entry.
        PreferenceManager.getDefaultSharedPreferences(vm.getApplication()).registerOnSharedPreferenceChangeListener(vm);
    }

    public static final class SettingsFragment extends PreferenceFragmentCompat {

        public SettingsFragment() {
            LazyKt.lazy(() -> (CheckBoxPreference) findPreference("pref_fake_dns_enabled"));
            LazyKt.lazy(() -> (EditTextPreference) findPreference("pref_local_dns_port"));
            LazyKt.lazy(() -> (EditTextPreference) findPreference("pref_vpn_dns"));
            LazyKt.lazy(() -> (ListPreference) findPreference("pref_mode"));
        }

        @Override
        public final void onStart() {
            super.onStart();
            PreferenceManager.getDefaultSharedPreferences(requireContext());
        }

        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Inflates the pref_settings resource into this fragment. rootKey is not passed on, so
            // the whole resource is shown.
            addPreferencesFromResource(R.xml.pref_settings);
        }
    }


}
