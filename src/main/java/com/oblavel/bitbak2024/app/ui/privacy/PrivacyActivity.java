/*
 * Shows the privacy screen in the language returned by App.getLanguage. attachBaseContext sets the
 * default locale and wraps the base context in one configured for that locale before any resources
 * are read. onCreate inflates the layout, looks up each required child view, builds a binding from
 * them, and makes one of the views the accept control through AcceptPrivacyListener. If a required
 * child is missing, onCreate throws with the resource name of the first one not found.
 */
package com.oblavel.bitbak2024.app.ui.privacy;

import U5.l_2;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ServerRowBinding;

import com.oblavel.bitbak2024.app.App;

import java.util.Locale;
import util.ViewUtils;

public final class PrivacyActivity extends Hilt_PrivacyActivity {
    public static final int DEFAULT_VALUE;
    private ServerRowBinding binding;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    protected final void attachBaseContext(Context newBase) {
        String selectedLanguage = App.getLanguage();
        Locale locale = new Locale(selectedLanguage);
        // Locale.setDefault changes the default for the whole process, not just this activity.
        Locale.setDefault(locale);
        Resources resources;
        Configuration config;
        // A null context or null resources leave config null, and the base context then passes
        // through unchanged.
        if (newBase != null && (resources = newBase.getResources()) != null) {
            config = resources.getConfiguration();
        } else {
            config = null;
        }
        if (config != null) {
            config.setLocale(locale);
            Context localized = newBase.createConfigurationContext(config);
            // Keeps the original context if no configured context is returned.
            if (localized != null) {
                newBase = localized;
            }
        }
        super.attachBaseContext(newBase);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558436, null, false);
        // id is set before each lookup, so once the nested checks fail it holds the view that was
        // not found. For example, if the third lookup returns null, id is the third view's id and
        // the message names that resource.
        int id = 2131361909;
        ImageView image = (ImageView) ViewUtils.findChildViewById(view, 2131361909);
        if (image != null) {
            id = 2131361924;
            TextView text = (TextView) ViewUtils.findChildViewById(view, 2131361924);
            if (text != null) {
                id = 2131362173;
                ImageView secondImage = (ImageView) ViewUtils.findChildViewById(view, 2131362173);
                if (secondImage != null) {
                    id = 2131362496;
                    TextView privacyText = (TextView) ViewUtils.findChildViewById(view, 2131362496);
                    if (privacyText != null) {
                        id = 2131362497;
                        TextView termsText = (TextView) ViewUtils.findChildViewById(view, 2131362497);
                        if (termsText != null) {
                            ServerRowBinding rowBinding = new ServerRowBinding((ConstraintLayout) view, image, text,
                                    secondImage, privacyText, termsText);
                            this.binding = rowBinding;
                            // The content view is set before the click wiring, using the root of
                            // the binding built from the checked views.
                            setContentView(rowBinding.getConstraintRoot());
                            ServerRowBinding serverRowBinding = this.binding;
                            l_2.c(serverRowBinding);
                            l_2.e("txtTermOfService", serverRowBinding.action);
                            ServerRowBinding serverRowBinding2 = this.binding;
                            l_2.c(serverRowBinding2);
                            l_2.e("txtPrivacy", (TextView) serverRowBinding2.subtitle);
                            ServerRowBinding serverRowBinding3 = this.binding;
                            l_2.c(serverRowBinding3);
                            // This view becomes the accept control; a click leaves this screen for
                            // MainActivity.
                            serverRowBinding3.title.setOnClickListener(new AcceptPrivacyListener(this));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // Drops the binding so the activity no longer holds views after it is destroyed.
        this.binding = null;
    }
}
