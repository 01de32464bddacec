/*
 * Inflates a panel that holds an included header and a RecyclerView, and exposes both together
 * with the root. inflate binds the header through ImagePairBinding before looking up the list. If
 * either lookup returns null, it throws an exception that names the missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import util.ViewLookup;

public final class RecyclerPanelBinding {
    @NonNull
    public final ImagePairBinding listHeader;

    @NonNull
    public final RecyclerView recyclerView;

    private final ConstraintLayout rootView;

    private RecyclerPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImagePairBinding listHeader, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.listHeader = listHeader;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater) {
        int id;
        // Unlike most bindings in this package, this layout's root is a ConstraintLayout, and
        // inflate casts it to that type when building the binding.
        View rootView = inflater.inflate(2131558433, null, false);
        id = 2131361844;
        View listHeader = ViewLookup.findChildViewById(rootView, 2131361844);
        if (listHeader != null) {
            // A missing image inside the header makes ImagePairBinding.bind throw with the inner
            // ID before the list is looked up.
            ImagePairBinding listHeaderBinding = ImagePairBinding.bind(listHeader);
            id = 2131362318;
            RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(rootView, 2131362318);
            if (recyclerView != null) {
                return new RecyclerPanelBinding((ConstraintLayout) rootView, listHeaderBinding, recyclerView);
            }
        }
        // id still holds the ID of the lookup that returned null, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
