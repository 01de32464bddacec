/*
 * Inflates a small panel with a close button, an action button, a progress bar and a message text,
 * and holds these views in final fields. The static inflate method looks up each view in turn and
 * stops at the first one that is missing, throwing an exception that names it. When every view is
 * found, it builds the binding through the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.oblavel.bitbak2024.app.ui.cv.ButtonRegular;

import util.ViewLookup;

public final class ButtonPanelBinding {
    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ButtonRegular actionButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView messageText;

    private final LinearLayoutCompat rootView;

    @NonNull
    public final FrameLayout container;

    private ButtonPanelBinding(@NonNull LinearLayoutCompat rootView, @NonNull FrameLayout container, @NonNull ImageButton closeButton, @NonNull ButtonRegular actionButton, @NonNull ProgressBar progressBar, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.container = container;
        this.closeButton = closeButton;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }

    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Reassigned before every lookup, so after a failed check it still holds the ID that was
        // not found.
        int id;
        View rootView = inflater.inflate(2131558432, null, false);
        id = 2131361869;
        FrameLayout container = (FrameLayout) ViewLookup.findChildViewById(rootView, 2131361869);
        if (container != null) {
            id = 2131361934;
            ImageButton closeButton = (ImageButton) ViewLookup.findChildViewById(rootView, 2131361934);
            if (closeButton != null) {
                id = 2131361941;
                ButtonRegular actionButton = (ButtonRegular) ViewLookup.findChildViewById(rootView, 2131361941);
                if (actionButton != null) {
                    id = 2131362300;
                    // This view is the one stored in the progressBar field; only the local name
                    // differs.
                    ProgressBar loadingBar = (ProgressBar) ViewLookup.findChildViewById(rootView, 2131362300);
                    if (loadingBar != null) {
                        id = 2131362480;
                        // errorText must be present for inflate to succeed, yet the binding's text
                        // field holds messageText, the view found next.
                        TextView errorText = (TextView) ViewLookup.findChildViewById(rootView, 2131362480);
                        if (errorText != null) {
                            id = 2131362481;
                            TextView messageText = (TextView) ViewLookup.findChildViewById(rootView, 2131362481);
                            if (messageText != null) {
                                // The root is cast here, so a layout whose root is not a
                                // LinearLayoutCompat throws a ClassCastException instead of the
                                // missing-view exception.
                                return new ButtonPanelBinding((LinearLayoutCompat) rootView, container, closeButton, actionButton, loadingBar, messageText);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
