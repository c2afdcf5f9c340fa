/*
 * Inflates fragment_edit_profile and looks up each of its views once, so the fragment works with
 * fields instead of repeated lookups. The constructor is private, so inflate is the only way in.
 * inflate casts the layout root to ScrollView, so the layout's top element must be one. Every
 * field is found under that root in a single pass in the constructor, before the binding is handed
 * back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tortator.heyenglish.R;

/**
 * The views of fragment_edit_profile, found by EditProfileFragment: each field's input, the
 * underline that turns red on an error and its error text. The new and confirmed passwords sit in
 * layoutNewPassword, shown once a password change is asked.
 */
public final class FragmentEditProfileBinding {
    public final ScrollView root;
    public final EditText nameInput;
    public final View nameUnderline;
    public final TextView nameError;
    public final TextView nameHint;
    public final EditText birthdayInput;
    public final View birthdayUnderline;
    public final TextView birthdayError;
    public final AutoCompleteTextView countryInput;
    public final View listUnderline;
    public final EditText currentPasswordInput;
    public final View currentPasswordUnderline;
    public final TextView currentPasswordError;
    public final View layoutNewPassword;
    public final EditText newPasswordInput;
    public final View newPasswordUnderline;
    public final TextView newPasswordError;
    public final EditText confirmPasswordInput;
    public final View confirmPasswordUnderline;
    public final TextView confirmPasswordError;
    public final TextView btnSave;

    /**
     * findViewById returns null for an id the layout lacks, so such a field stays null rather than
     * failing here, and the fault shows at its first use.
     */
    private FragmentEditProfileBinding(ScrollView root) {
        this.root = root;
        nameInput = root.findViewById(R.id.name_input);
        nameUnderline = root.findViewById(R.id.name_underline);
        nameError = root.findViewById(R.id.name_error);
        nameHint = root.findViewById(R.id.name_hint);
        birthdayInput = root.findViewById(R.id.birthday_input);
        birthdayUnderline = root.findViewById(R.id.birthday_underline);
        birthdayError = root.findViewById(R.id.birthday_error);
        countryInput = root.findViewById(R.id.country_input);
        // Among these fields the country input has an underline but no error text, unlike name,
        // birthday and the passwords.
        listUnderline = root.findViewById(R.id.list_underline);
        currentPasswordInput = root.findViewById(R.id.current_password_input);
        currentPasswordUnderline = root.findViewById(R.id.current_password_underline);
        currentPasswordError = root.findViewById(R.id.current_password_error);
        // The new and confirm password fields are found from root like the rest. They therefore
        // exist whether or not layoutNewPassword is currently shown.
        layoutNewPassword = root.findViewById(R.id.layout_new_password);
        newPasswordInput = root.findViewById(R.id.new_password_input);
        newPasswordUnderline = root.findViewById(R.id.new_password_underline);
        newPasswordError = root.findViewById(R.id.new_password_error);
        confirmPasswordInput = root.findViewById(R.id.confirm_password_input);
        confirmPasswordUnderline = root.findViewById(R.id.confirm_password_underline);
        confirmPasswordError = root.findViewById(R.id.confirm_password_error);
        btnSave = root.findViewById(R.id.btn_save);
    }

    public static FragmentEditProfileBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With false the caller decides where the root goes; parent only supplies the layout
        // params the root is measured with.
        return new FragmentEditProfileBinding((ScrollView) inflater.inflate(R.layout.fragment_edit_profile, parent, false));
    }
}
