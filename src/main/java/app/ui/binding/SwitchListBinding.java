/*
 * Inflates a screen with an included header, a progress bar, a RecyclerView and two switches, and
 * keeps these views in final fields. inflate checks each required view in a fixed order, binding
 * the header through ImagePairBinding as soon as it is found. The first missing view stops the
 * chain and leads to an exception that names it. Several holder layouts and one text view must be
 * present even though the binding does not keep them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import util.ViewLookup;

public final class SwitchListBinding {
    @NonNull
    public final ImagePairBinding header;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    private final LinearLayoutCompat rootView;

    /**
     * Receives the view that inflate finds as switchButton1.
     */
    @NonNull
    public final SwitchCompat primarySwitch;

    /**
     * Receives the view that inflate finds as switchButton1Text; the constructor stores it under
     * this field name.
     */
    @NonNull
    public final SwitchCompat secondarySwitch;


    private SwitchListBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImagePairBinding header, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull SwitchCompat primarySwitch, @NonNull SwitchCompat secondarySwitch) {
        this.rootView = rootView;
        this.header = header;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.primarySwitch = primarySwitch;
        this.secondarySwitch = secondarySwitch;
    }

    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SwitchListBinding inflate(@NonNull LayoutInflater inflater) {
        // Reassigned before each lookup, so after a failed check it holds the ID of the missing
        // view.
        int id;
        View rootView = inflater.inflate(2131558430, null, false);
        id = 2131361844;
        View header = ViewLookup.findChildViewById(rootView, 2131361844);
        if (header != null) {
            ImagePairBinding headerBinding = ImagePairBinding.bind(header);
            id = 2131361981;
            // holder, holder1 and holder2 are checked only for presence; each one still makes
            // inflate throw if the layout lacks it.
            LinearLayoutCompat holder = (LinearLayoutCompat) ViewLookup.findChildViewById(rootView, 2131361981);
            if (holder != null) {
                id = 2131361982;
                LinearLayoutCompat holder1 = (LinearLayoutCompat) ViewLookup.findChildViewById(rootView, 2131361982);
                if (holder1 != null) {
                    id = 2131362083;
                    LinearLayoutCompat holder2 = (LinearLayoutCompat) ViewLookup.findChildViewById(rootView, 2131362083);
                    if (holder2 != null) {
                        id = 2131362287;
                        // This view is stored in the progressBar field.
                        ProgressBar loadingBar = (ProgressBar) ViewLookup.findChildViewById(rootView, 2131362287);
                        if (loadingBar != null) {
                            id = 2131362307;
                            RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(rootView, 2131362307);
                            if (recyclerView != null) {
                                id = 2131362412;
                                SwitchCompat switchButton1 = (SwitchCompat) ViewLookup.findChildViewById(rootView, 2131362412);
                                if (switchButton1 != null) {
                                    id = 2131362413;
                                    SwitchCompat switchButton1Text = (SwitchCompat) ViewLookup.findChildViewById(rootView, 2131362413);
                                    if (switchButton1Text != null) {
                                        id = 2131362478;
                                        // switchButton2Text must be present, but the binding is
                                        // built without it.
                                        AppCompatTextView switchButton2Text = (AppCompatTextView) ViewLookup.findChildViewById(rootView, 2131362478);
                                        if (switchButton2Text != null) {

                                            // Reached only when all nine lookups succeed; the root
                                            // is cast to LinearLayoutCompat here, so a root of
                                            // another type throws a ClassCastException.
                                            return new SwitchListBinding((LinearLayoutCompat) rootView, headerBinding, loadingBar, recyclerView, switchButton1, switchButton1Text);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the ID of the first lookup that returned null; getResourceName throws
        // Resources.NotFoundException if that ID is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
