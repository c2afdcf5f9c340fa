/*
 * Gives the bindings one helper that searches the descendants of root for an id and turns an
 * absent view into an exception that names the id's resource.
 */
package databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The lookup the app's view bindings share: a view below root by id, which the layout must hold. */
public final class Views {
    private Views() {
    }

    public static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName throws Resources.NotFoundException for an id that is not a resource,
            // so the message can only be built for a real id.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
