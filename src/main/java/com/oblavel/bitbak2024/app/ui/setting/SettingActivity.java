package com.oblavel.bitbak2024.app.ui.setting;

import H5.d_2;

import U5.w;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.H_2;
import androidx.preference.CheckBoxPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.f_2;
import androidx.preference.j_2;

import com.oblavel.bitbak2024.app.ui.MultiActionClickListener;

import app.ui.binding.ToolbarWrapperBinding;

public final class SettingActivity extends Hilt_SettingActivity {
    public static final int DEFAULT_VALUE = 0;

    private ToolbarWrapperBinding binding;

    /**
     * Built from the view-model class and three providers: the store from p(), the factory from
     * E() overridden in Hilt_SettingActivity, and the extras from j().
     */
    private final H_2 viewModel = new H_2<>(w.b(SettingViewModel.class),
            new ViewModelStoreProvider(this),
            new DefaultViewModelFactoryProvider(this),
            new ExtrasProvider(this));

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ToolbarWrapperBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.toolbar.setVisibility(View.GONE);
        binding.toolbar.backButton.setVisibility(View.VISIBLE);
        // The back button stays visible while the toolbar is hidden.
        binding.toolbar.backButton.setOnClickListener(new MultiActionClickListener(3, this));

        SettingViewModel vm = (SettingViewModel) viewModel.getValue();
        // The same j_2.b(g()) object that SettingViewModel.e() unregisters from. Registering the
        // same listener again after re-creation adds no second entry.
        j_2.b(vm.g()).registerOnSharedPreferenceChangeListener(vm);
    }

    public static final class SettingsFragment extends f_2 {

        public SettingsFragment() {
            // These keys must match the cases in SettingViewModel.onSharedPreferenceChanged, or
            // their changes are not copied.
            d_2.b(() -> (CheckBoxPreference) c("pref_fake_dns_enabled"));
            d_2.b(() -> (EditTextPreference) c("pref_local_dns_port"));
            d_2.b(() -> (EditTextPreference) c("pref_vpn_dns"));
            d_2.b(() -> (ListPreference) c("pref_mode"));
        }

        @Override
        public final void R() {
            super.R();
            j_2.b(i0());
        }

        @Override
        public final void y0() {
            w0();
        }
    }


}
