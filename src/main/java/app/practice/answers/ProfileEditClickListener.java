/*
 * Routes a click to one of four behaviours, chosen by an integer kind fixed at construction; the
 * receiving object is stored untyped and cast only when the click arrives. Kinds 0 and 1 hand a
 * press animation and an action to a helper, and kind 2 wipes a drawing canvas. Every other kind
 * submits the profile edit form: it first restores each form field to its neutral look, then
 * checks the name, the password fields and the country choice. Each failed check sets the
 * fragment's hasError flag and shakes the offending view with a callback attached. Only when no
 * check failed and the stored access token is not empty does it build Retrofit clients and enqueue
 * update requests, whose string responses go to callbacks bound to the same fragment.
 */
package app.practice.answers;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.api.ApiClient;
import app.api.BodyStringCallback;
import app.data.AnimationHelper;
import app.data.GlobalHelper;
import app.helper.SimpleAnimationListener;
import databinding.Question15AnswerBinding;
import app.databinding.FragmentEditProfileBinding;
import app.lesson.ui.Question15AnswerFragment;
import app.profile.ConfirmPasswordEmptyCallback;
import app.profile.CountryShakeCallback;
import app.profile.CountryUpdateCallback;
import app.profile.CurrentPasswordShakeCallback;
import app.profile.NameAndPasswordUpdateCallback;
import app.profile.NameShakeCallback;
import app.profile.NameUpdateCallback;
import app.profile.NewPasswordShakeCallback;
import app.profile.PasswordChangeCallback;
import app.profile.PasswordLengthCallback;
import app.profile.PasswordMatchCallback;
import app.settings.SettingsBackAction;
import app.settings.SettingsFragment;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.model.user.UserProfileJSONObject;
import com.tortator.heyenglish.view.custom_view.draw_view.DrawView;
import com.tortator.heyenglish.view.fragment.user.EditProfileFragment;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * One class serves several unrelated buttons, so each caller supplies only a kind number and a
 * receiver. A new behaviour needs its own case below, because any number other than 0, 1 or 2
 * already falls into the profile submit default.
 */
public final class ProfileEditClickListener implements View.OnClickListener {
    /**
     * Set once and final. The values 0, 1 and 2 pick the first three cases, and every other value,
     * negative ones included, picks the profile submit path.
     */
    public final int type;
    /**
     * Must be a word view holder for kind 0, a settings fragment for kind 1, a question fragment
     * for kind 2 and an edit-profile fragment for anything else. A mismatch fails with
     * ClassCastException only when the click happens, not when the listener is built.
     */
    public final Object target;

    /**
     * The receiver comes first and the kind second. Nothing is checked here, so a wrong pairing
     * only shows up later in onClick.
     */
    public ProfileEditClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Each case ends in return, so exactly one branch runs per click. The listener itself holds no
     * state between clicks; every flag the default branch reads or writes lives on the fragment.
     */
    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                WordAnswerAdapter.WordViewHolder wordViewHolder = (WordAnswerAdapter.WordViewHolder) this.target;
                // The helper gets the clicked view, a selection action bound to this holder and a
                // 0.96 scale. What runs, and when relative to the animation, is left to that
                // helper.
                AnimationHelper.animateClick(view, new AnswerSelectAction(wordViewHolder), 0.96f);
                return;
            case 1:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                // This uses the same helper and the same 0.96 scale as kind 0, but with a back
                // action bound to the settings fragment.
                AnimationHelper.animateClick(view, new SettingsBackAction(settingsFragment), 0.96f);
                return;
            case 2:
                Question15AnswerFragment question15AnswerFragment = (Question15AnswerFragment) this.target;
                // Both the binding and its canvas are null-checked, so if either is absent the
                // click does nothing instead of throwing.
                Question15AnswerBinding fragmentDrawBinding = question15AnswerFragment.binding;
                if (fragmentDrawBinding != null) {
                    DrawView drawView = fragmentDrawBinding.drawView;
                    if (drawView != null) {
                        drawView.clear();
                    }
                }
                return;
            default:
                // Every kind other than 0, 1 and 2 lands here. The steps run in a fixed order:
                // reset the field visuals, validate, and send requests only if validation passed.
                EditProfileFragment editProfileFragment = (EditProfileFragment) this.target;
                GlobalHelper globalHelper = editProfileFragment.getGlobalHelper();
                FragmentActivity requireActivity = editProfileFragment.requireActivity();
                // The keyboard is hidden before any check, so it is dismissed whether or not the
                // form turns out to be valid.
                globalHelper.hideKeyboard(requireActivity);
                // The visual reset runs only while the fragment is added. hasError is cleared here
                // so each submit starts from a passing state, and the checks below can only set it
                // to true.
                if (editProfileFragment.isAdded()) {
                    editProfileFragment.hasError = false;
                    FragmentEditProfileBinding fragmentEditProfileBinding = editProfileFragment.binding;
                    EditText editText = null;
                    // Every field is fetched from the binding afresh and null-checked, so a null
                    // binding skips that step rather than throwing.
                    View view2 = fragmentEditProfileBinding == null ? null : fragmentEditProfileBinding.nameUnderline;
                    if (view2 != null) {
                        // Each underline below is set back to colorPrimary, so an earlier failed
                        // attempt leaves no coloured underline behind.
                        view2.setBackgroundColor(editProfileFragment.getColor(R.color.colorPrimary));
                    }
                    FragmentEditProfileBinding fragmentEditProfileBinding2 = editProfileFragment.binding;
                    if (!(fragmentEditProfileBinding2 == null || (editText = fragmentEditProfileBinding2.nameInput) == null)) {
                        Context requireContext = editProfileFragment.requireContext();
                        // Only the left icon slot is filled; passing null for the other three
                        // slots clears them.
                        editText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireContext, R.drawable.ic_user), null, null, null);
                    }
                    FragmentEditProfileBinding fragmentEditProfileBinding3 = editProfileFragment.binding;
                    TextView textView = fragmentEditProfileBinding3 == null ? null : fragmentEditProfileBinding3.nameError;
                    if (textView != null) {
                        // 8 is View.GONE, so the error text drops out of the layout rather than
                        // just becoming invisible.
                        textView.setVisibility(8);
                    }
                    FragmentEditProfileBinding fragmentEditProfileBinding4 = editProfileFragment.binding;
                    TextView textView2 = fragmentEditProfileBinding4 == null ? null : fragmentEditProfileBinding4.nameHint;
                    if (textView2 != null) {
                        // The name hint is hidden together with the name error.
                        textView2.setVisibility(8);
                    }
                    FragmentEditProfileBinding fragmentEditProfileBinding5 = editProfileFragment.binding;
                    View view3 = fragmentEditProfileBinding5 == null ? null : fragmentEditProfileBinding5.currentPasswordUnderline;
                    if (view3 != null) {
                        view3.setBackgroundColor(editProfileFragment.getColor(R.color.colorPrimary));
                    }
                    FragmentEditProfileBinding fragmentEditProfileBinding6 = editProfileFragment.binding;
                    EditText editText2 = null;
                    if (!(fragmentEditProfileBinding6 == null || (editText2 = fragmentEditProfileBinding6.currentPasswordInput) == null)) {
                        Context requireContext2 = editProfileFragment.requireContext();
                        // The current password input always gets the lock icon on the left. It
                        // gets a right-hand icon only when hasPassword is false, so with a
                        // password the right slot is cleared.
                        editText2.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireContext2, R.drawable.ic_lock_green), null, !editProfileFragment.hasPassword ? ContextCompat.getDrawable(editProfileFragment.requireContext(), R.drawable.ic_right3) : null, null);
                    }
                    FragmentEditProfileBinding fragmentEditProfileBinding7 = editProfileFragment.binding;
                    TextView textView3 = fragmentEditProfileBinding7 == null ? null : fragmentEditProfileBinding7.currentPasswordError;
                    if (textView3 != null) {
                        textView3.setVisibility(8);
                    }
                    FragmentEditProfileBinding fragmentEditProfileBinding8 = editProfileFragment.binding;
                    View view4 = fragmentEditProfileBinding8 == null ? null : fragmentEditProfileBinding8.newPasswordUnderline;
                    if (view4 != null) {
                        view4.setBackgroundColor(editProfileFragment.getColor(R.color.colorPrimary));
                    }
                    FragmentEditProfileBinding fragmentEditProfileBinding9 = editProfileFragment.binding;
                    EditText editText3 = null;
                    if (!(fragmentEditProfileBinding9 == null || (editText3 = fragmentEditProfileBinding9.newPasswordInput) == null)) {
                        Context requireContext3 = editProfileFragment.requireContext();
                        // The new password input and the confirmation input further down share the
                        // same left icon.
                        editText3.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireContext3, R.drawable.ic_password), null, null, null);
                    }
                    FragmentEditProfileBinding fragmentEditProfileBinding10 = editProfileFragment.binding;
                    TextView textView4 = fragmentEditProfileBinding10 == null ? null : fragmentEditProfileBinding10.newPasswordError;
                    if (textView4 != null) {
                        textView4.setVisibility(8);
                    }
                    FragmentEditProfileBinding fragmentEditProfileBinding11 = editProfileFragment.binding;
                    View view5 = fragmentEditProfileBinding11 == null ? null : fragmentEditProfileBinding11.confirmPasswordUnderline;
                    if (view5 != null) {
                        view5.setBackgroundColor(editProfileFragment.getColor(R.color.colorPrimary));
                    }
                    FragmentEditProfileBinding fragmentEditProfileBinding12 = editProfileFragment.binding;
                    EditText editText4 = null;
                    if (!(fragmentEditProfileBinding12 == null || (editText4 = fragmentEditProfileBinding12.confirmPasswordInput) == null)) {
                        Context requireContext4 = editProfileFragment.requireContext();
                        editText4.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireContext4, R.drawable.ic_password), null, null, null);
                    }
                    FragmentEditProfileBinding fragmentEditProfileBinding13 = editProfileFragment.binding;
                    TextView textView5 = fragmentEditProfileBinding13 == null ? null : fragmentEditProfileBinding13.confirmPasswordError;
                    if (textView5 != null) {
                        textView5.setVisibility(8);
                    }
                    FragmentEditProfileBinding fragmentEditProfileBinding14 = editProfileFragment.binding;
                    View view6 = fragmentEditProfileBinding14 == null ? null : fragmentEditProfileBinding14.birthdayUnderline;
                    if (view6 != null) {
                        view6.setBackgroundColor(editProfileFragment.getColor(R.color.colorPrimary));
                    }
                    FragmentEditProfileBinding fragmentEditProfileBinding15 = editProfileFragment.binding;
                    EditText editText5 = null;
                    if (!(fragmentEditProfileBinding15 == null || (editText5 = fragmentEditProfileBinding15.birthdayInput) == null)) {
                        Context requireContext5 = editProfileFragment.requireContext();
                        // The birthday input is the last field reset. It is reset like the others,
                        // but no check below reads its text.
                        editText5.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireContext5, R.drawable.ic_calendar), null, null, null);
                    }
                    FragmentEditProfileBinding fragmentEditProfileBinding16 = editProfileFragment.binding;
                    TextView textView6 = fragmentEditProfileBinding16 != null ? fragmentEditProfileBinding16.birthdayError : null;
                    if (textView6 != null) {
                        textView6.setVisibility(8);
                    }
                }
                // Validation starts here and runs whether or not the reset above ran. The name,
                // password and country checks are independent of one another, so a single click
                // can shake several views at once.
                FragmentEditProfileBinding fragmentEditProfileBinding20 = editProfileFragment.binding;
                Editable editable = null;
                EditText editText6 = fragmentEditProfileBinding20 == null ? null : fragmentEditProfileBinding20.nameInput;
                Editable text = editText6 == null ? null : editText6.getText();
                // String.valueOf on the Editable yields its current text as a plain String. The
                // trimmed copy below serves only the emptiness test.
                String valueOf = String.valueOf(text == null ? editable : text);
                // trim characters <= ' ' from both ends
                int length = valueOf.length() - 1;
                int i4 = 0;
                boolean z2 = false;
                // Two cursors do the trimming: i4 moves right past leading characters, then z2
                // flips and length moves left past trailing ones. For "  ab " (length 5), i4 stops
                // at 2, length drops from 4 to 3, and subSequence(2, 4) gives "ab".
                while (i4 <= length) {
                    char charAt = valueOf.charAt(!z2 ? i4 : length);
                    boolean z;
                    if (Intrinsics.compare(charAt, 32) <= 0) {
                        z = true;
                    } else {
                        z = false;
                    }
                    if (z2) {
                        if (!z) {
                            break;
                        }
                        length--;
                    } else if (!z) {
                        z2 = true;
                    } else {
                        i4++;
                    }
                }
                // A blank name fails. For "" the loop never runs and subSequence(0, 0) is empty.
                // For "   ", i4 climbs to 3, past length 2, and subSequence(3, 3) is empty.
                if (valueOf.subSequence(i4, length + 1).toString().length() == 0) {
                    editProfileFragment.hasError = true;
                    Context requireContext7 = editProfileFragment.requireContext();
                    FragmentEditProfileBinding fragmentEditProfileBinding21 = editProfileFragment.binding;
                    View view8 = fragmentEditProfileBinding21 == null ? null : fragmentEditProfileBinding21.nameInput;
                    // checkNotNull throws if the binding or the input is missing at this point, so
                    // the shake is only ever started on a live view.
                    Intrinsics.checkNotNull(view8);
                    NameShakeCallback nameShakeCallback = new NameShakeCallback(editProfileFragment);
                    Animation loadAnimation = AnimationUtils.loadAnimation(requireContext7, R.anim.shake);
                    // The wrapper routes the animation's events to the name callback. Which event
                    // it reacts to is decided by SimpleAnimationListener and the callback.
                    loadAnimation.setAnimationListener(new SimpleAnimationListener(nameShakeCallback));
                    view8.startAnimation(loadAnimation);
                }
                // Password fields are checked only for accounts with a password. The checks form a
                // chain (current, new, confirmation, match, length), and the first failure shakes
                // its field and skips the rest.
                if (editProfileFragment.hasPassword) {
                    FragmentEditProfileBinding fragmentEditProfileBinding22 = editProfileFragment.binding;
                    EditText editText7 = fragmentEditProfileBinding22 == null ? null : fragmentEditProfileBinding22.currentPasswordInput;
                    Editable text2 = editText7 == null ? null : editText7.getText();
                    // The current password is trimmed only for this test, so a password made only
                    // of spaces counts as empty. The text sent later is the raw, untrimmed text.
                    String valueOf2 = String.valueOf(text2 == null ? null : text2);
                    int length2 = valueOf2.length() - 1;
                    int i5 = 0;
                    boolean z3 = false;
                    while (i5 <= length2) {
                        char charAt2 = valueOf2.charAt(!z3 ? i5 : length2);
                        boolean z;
                        if (Intrinsics.compare(charAt2, 32) <= 0) {
                            z = true;
                        } else {
                            z = false;
                        }
                        if (z3) {
                            if (!z) {
                                break;
                            }
                            length2--;
                        } else if (!z) {
                            z3 = true;
                        } else {
                            i5++;
                        }
                    }
                    // This fails only when the current password is blank after trimming. Any other
                    // text, however short, goes on to the new password check.
                    if (valueOf2.subSequence(i5, length2 + 1).toString().length() == 0) {
                        editProfileFragment.hasError = true;
                        Context requireContext8 = editProfileFragment.requireContext();
                        FragmentEditProfileBinding fragmentEditProfileBinding23 = editProfileFragment.binding;
                        View view9 = fragmentEditProfileBinding23 == null ? null : fragmentEditProfileBinding23.currentPasswordInput;
                        Intrinsics.checkNotNull(view9);
                        CurrentPasswordShakeCallback currentPasswordShakeCallback = new CurrentPasswordShakeCallback(editProfileFragment);
                        Animation loadAnimation2 = AnimationUtils.loadAnimation(requireContext8, R.anim.shake);
                        loadAnimation2.setAnimationListener(new SimpleAnimationListener(currentPasswordShakeCallback));
                        view9.startAnimation(loadAnimation2);
                    } else {
                        FragmentEditProfileBinding fragmentEditProfileBinding24 = editProfileFragment.binding;
                        EditText editText8 = fragmentEditProfileBinding24 == null ? null : fragmentEditProfileBinding24.newPasswordInput;
                        Editable text3 = editText8 == null ? null : editText8.getText();
                        // The new password is read and trimmed the same way, and it is reached
                        // only when the current password is non-blank.
                        String valueOf3 = String.valueOf(text3 == null ? null : text3);
                        int length3 = valueOf3.length() - 1;
                        int i6 = 0;
                        boolean z4 = false;
                        while (i6 <= length3) {
                            char charAt3 = valueOf3.charAt(!z4 ? i6 : length3);
                            boolean z;
                            if (Intrinsics.compare(charAt3, 32) <= 0) {
                                z = true;
                            } else {
                                z = false;
                            }
                            if (z4) {
                                if (!z) {
                                    break;
                                }
                                length3--;
                            } else if (!z) {
                                z4 = true;
                            } else {
                                i6++;
                            }
                        }
                        // A blank new password shakes the new password input and skips the
                        // confirmation, match and length checks.
                        if (valueOf3.subSequence(i6, length3 + 1).toString().length() == 0) {
                            editProfileFragment.hasError = true;
                            Context requireContext9 = editProfileFragment.requireContext();
                            FragmentEditProfileBinding fragmentEditProfileBinding25 = editProfileFragment.binding;
                            View view10 = fragmentEditProfileBinding25 == null ? null : fragmentEditProfileBinding25.newPasswordInput;
                            Intrinsics.checkNotNull(view10);
                            NewPasswordShakeCallback passwordShakeCallback = new NewPasswordShakeCallback(editProfileFragment);
                            Animation loadAnimation3 = AnimationUtils.loadAnimation(requireContext9, R.anim.shake);
                            loadAnimation3.setAnimationListener(new SimpleAnimationListener(passwordShakeCallback));
                            view10.startAnimation(loadAnimation3);
                        } else {
                            FragmentEditProfileBinding fragmentEditProfileBinding26 = editProfileFragment.binding;
                            EditText editText9 = fragmentEditProfileBinding26 == null ? null : fragmentEditProfileBinding26.confirmPasswordInput;
                            Editable text4 = editText9 == null ? null : editText9.getText();
                            // The confirmation is read and trimmed the same way, and it is reached
                            // only when both earlier fields are non-blank.
                            String valueOf4 = String.valueOf(text4 == null ? null : text4);
                            int length4 = valueOf4.length() - 1;
                            int i7 = 0;
                            boolean z5 = false;
                            while (i7 <= length4) {
                                char charAt4 = valueOf4.charAt(!z5 ? i7 : length4);
                                boolean z;
                                if (Intrinsics.compare(charAt4, 32) <= 0) {
                                    z = true;
                                } else {
                                    z = false;
                                }
                                if (z5) {
                                    if (!z) {
                                        break;
                                    }
                                    length4--;
                                } else if (!z) {
                                    z5 = true;
                                } else {
                                    i7++;
                                }
                            }
                            // A blank confirmation shakes the confirmation input through its own
                            // callback, separate from the mismatch callback used further down.
                            if (valueOf4.subSequence(i7, length4 + 1).toString().length() == 0) {
                                editProfileFragment.hasError = true;
                                Context requireContext10 = editProfileFragment.requireContext();
                                FragmentEditProfileBinding fragmentEditProfileBinding27 = editProfileFragment.binding;
                                View view11 = fragmentEditProfileBinding27 == null ? null : fragmentEditProfileBinding27.confirmPasswordInput;
                                Intrinsics.checkNotNull(view11);
                                ConfirmPasswordEmptyCallback passwordShakeCallback2 = new ConfirmPasswordEmptyCallback(editProfileFragment);
                                Animation loadAnimation4 = AnimationUtils.loadAnimation(requireContext10, R.anim.shake);
                                loadAnimation4.setAnimationListener(new SimpleAnimationListener(passwordShakeCallback2));
                                view11.startAnimation(loadAnimation4);
                            } else {
                                FragmentEditProfileBinding fragmentEditProfileBinding28 = editProfileFragment.binding;
                                EditText editText10 = fragmentEditProfileBinding28 == null ? null : fragmentEditProfileBinding28.confirmPasswordInput;
                                Editable text5 = editText10 == null ? null : editText10.getText();
                                String valueOf5 = String.valueOf(text5 == null ? null : text5);
                                int length5 = valueOf5.length() - 1;
                                int i8 = 0;
                                boolean z6 = false;
                                while (i8 <= length5) {
                                    char charAt5 = valueOf5.charAt(!z6 ? i8 : length5);
                                    boolean z;
                                    if (Intrinsics.compare(charAt5, 32) <= 0) {
                                        z = true;
                                    } else {
                                        z = false;
                                    }
                                    if (z6) {
                                        if (!z) {
                                            break;
                                        }
                                        length5--;
                                    } else if (!z) {
                                        z6 = true;
                                    } else {
                                        i8++;
                                    }
                                }
                                String lowerCase4 = valueOf5.subSequence(i8, length5 + 1).toString();
                                Locale locale = Locale.getDefault();
                                String lowerCase = lowerCase4.toLowerCase(locale);
                                FragmentEditProfileBinding fragmentEditProfileBinding29 = editProfileFragment.binding;
                                EditText editText11 = fragmentEditProfileBinding29 == null ? null : fragmentEditProfileBinding29.newPasswordInput;
                                Editable text6 = editText11 == null ? null : editText11.getText();
                                String valueOf6 = String.valueOf(text6 == null ? null : text6);
                                int length6 = valueOf6.length() - 1;
                                int i9 = 0;
                                boolean z7 = false;
                                while (i9 <= length6) {
                                    char charAt6 = valueOf6.charAt(!z7 ? i9 : length6);
                                    boolean z;
                                    if (Intrinsics.compare(charAt6, 32) <= 0) {
                                        z = true;
                                    } else {
                                        z = false;
                                    }
                                    if (z7) {
                                        if (!z) {
                                            break;
                                        }
                                        length6--;
                                    } else if (!z) {
                                        z7 = true;
                                    } else {
                                        i9++;
                                    }
                                }
                                String lowerCase5 = valueOf6.subSequence(i9, length6 + 1).toString();
                                Locale locale2 = Locale.getDefault();
                                String lowerCase2 = lowerCase5.toLowerCase(locale2);
                                // The confirmation must equal the new password as typed, which
                                // is what is sent, so "Secret1" and " secret1" do not match. A
                                // mismatch shakes the confirmation input, not the new password
                                // input.
                                if (!Intrinsics.areEqual(valueOf5, valueOf6)) {
                                    editProfileFragment.hasError = true;
                                    Context requireContext11 = editProfileFragment.requireContext();
                                    FragmentEditProfileBinding fragmentEditProfileBinding30 = editProfileFragment.binding;
                                    View view12 = fragmentEditProfileBinding30 == null ? null : fragmentEditProfileBinding30.confirmPasswordInput;
                                    Intrinsics.checkNotNull(view12);
                                    PasswordMatchCallback passwordMatchCallback = new PasswordMatchCallback(editProfileFragment);
                                    Animation loadAnimation5 = AnimationUtils.loadAnimation(requireContext11, R.anim.shake);
                                    loadAnimation5.setAnimationListener(new SimpleAnimationListener(passwordMatchCallback));
                                    view12.startAnimation(loadAnimation5);
                                } else {
                                    FragmentEditProfileBinding fragmentEditProfileBinding31 = editProfileFragment.binding;
                                    EditText editText12 = fragmentEditProfileBinding31 == null ? null : fragmentEditProfileBinding31.newPasswordInput;
                                    Editable text7 = editText12 == null ? null : editText12.getText();
                                    // This is reached only when the confirmation matches. The
                                    // length is taken from the untrimmed text, so spaces count
                                    // toward the minimum: "abc12" has length 5 and fails, while
                                    // "abc123" passes.
                                    if (String.valueOf(text7 == null ? null : text7).length() < 6) {
                                        editProfileFragment.hasError = true;
                                        Context requireContext12 = editProfileFragment.requireContext();
                                        FragmentEditProfileBinding fragmentEditProfileBinding32 = editProfileFragment.binding;
                                        View view13 = fragmentEditProfileBinding32 == null ? null : fragmentEditProfileBinding32.newPasswordInput;
                                        Intrinsics.checkNotNull(view13);
                                        // A length failure shakes the new password input, not the
                                        // confirmation, because the confirmation already matched.
                                        PasswordLengthCallback passwordLengthCallback = new PasswordLengthCallback(editProfileFragment);
                                        Animation loadAnimation6 = AnimationUtils.loadAnimation(requireContext12, R.anim.shake);
                                        loadAnimation6.setAnimationListener(new SimpleAnimationListener(passwordLengthCallback));
                                        view13.startAnimation(loadAnimation6);
                                    }
                                }
                            }
                        }
                    }
                }
                // This runs independently of the name and password checks. allowedItems must be
                // non-null whenever hasCountryChanged is true. A failure shakes listUnderline
                // rather than an input.
                if (editProfileFragment.hasCountryChanged) {
                    // The allowed list and the selected item are read from the fragment as they
                    // stand at click time.
                    List list = editProfileFragment.allowedItems;
                    Intrinsics.checkNotNull(list);
                    // contains compares with equals, so an item that differs from every allowed
                    // entry only in case or spacing still fails. A null selection fails unless the
                    // list itself holds null.
                    if (!kotlin.collections.CollectionsKt.contains(list, editProfileFragment.selectedItem)) {
                        editProfileFragment.hasError = true;
                        Context requireContext13 = editProfileFragment.requireContext();
                        FragmentEditProfileBinding fragmentEditProfileBinding33 = editProfileFragment.binding;
                        View view14 = fragmentEditProfileBinding33 == null ? null : fragmentEditProfileBinding33.listUnderline;
                        Intrinsics.checkNotNull(view14);
                        CountryShakeCallback countryShakeCallback = new CountryShakeCallback(editProfileFragment);
                        Animation loadAnimation7 = AnimationUtils.loadAnimation(requireContext13, R.anim.shake);
                        loadAnimation7.setAnimationListener(new SimpleAnimationListener(countryShakeCallback));
                        view14.startAnimation(loadAnimation7);
                    }
                }
                // Requests go out only when every check above passed. Otherwise the shakes are the
                // only visible result of this click.
                if (!editProfileFragment.hasError) {
                    UserProfileJSONObject.UserObject userObject = editProfileFragment.user;
                    String accessToken;
                    boolean isEmpty;
                    // isEmpty is true only when the user exists, its token exists and the token
                    // has length 0. A missing user or a missing token leaves it false.
                    if (userObject != null && (accessToken = userObject.getAccessToken()) != null && accessToken.length() == 0) {
                        isEmpty = true;
                    } else {
                        isEmpty = false;
                    }
                    // nothing is sent while the stored access token is empty
                    if (!isEmpty) {
                        // Social or linked accounts send a profile update. The hasPassword split
                        // only picks which callback receives the response, because both branches
                        // call updateUserInformation with the same trimmed name, birthday fields
                        // and token.
                        if (editProfileFragment.isSocial || editProfileFragment.isLinked) {
                            if (editProfileFragment.hasPassword) {
                                FragmentEditProfileBinding fragmentEditProfileBinding34 = editProfileFragment.binding;
                                EditText editText13 = fragmentEditProfileBinding34 == null ? null : fragmentEditProfileBinding34.nameInput;
                                Editable text8 = editText13 == null ? null : editText13.getText();
                                String valueOf9 = String.valueOf(text8 == null ? null : text8);
                                int length9 = valueOf9.length() - 1;
                                int i16 = 0;
                                boolean z9 = false;
                                while (i16 <= length9) {
                                    char charAt9 = valueOf9.charAt(!z9 ? i16 : length9);
                                    boolean z;
                                    if (Intrinsics.compare(charAt9, 32) <= 0) {
                                        z = true;
                                    } else {
                                        z = false;
                                    }
                                    if (z9) {
                                        if (!z) {
                                            break;
                                        }
                                        length9--;
                                    } else if (!z) {
                                        z9 = true;
                                    } else {
                                        i16++;
                                    }
                                }
                                // The name is sent trimmed, so "  Ann " goes out as "Ann".
                                String obj7 = valueOf9.subSequence(i16, length9 + 1).toString();
                                // The birthday is sent as the day, month and year ints stored on
                                // the fragment, not parsed from the birthday input's text.
                                int i10 = editProfileFragment.birthDay;
                                int i11 = editProfileFragment.birthMonth;
                                int i12 = editProfileFragment.birthYear;
                                UserProfileJSONObject.UserObject userObject2 = editProfileFragment.user;
                                String accessToken2 = userObject2 != null ? userObject2.getAccessToken() : null;
                                // If the token is null here, checkNotNull throws before any client
                                // is built, so no request is enqueued.
                                Intrinsics.checkNotNull(accessToken2);
                                NameAndPasswordUpdateCallback nameAndPasswordUpdateCallback = new NameAndPasswordUpdateCallback(editProfileFragment);
                                // Every request builds its own client the same way: the base
                                // address, then the two factories added to the builder in this
                                // order. Keep all four copies identical so every request reaches
                                // the same service with the same conversion.
                                Retrofit.Builder builder = new Retrofit.Builder();
                                builder.baseUrl(ApiClient.address("https://api.example/resapi/"));
                                // Retrofit hands response callbacks to this executor, so the
                                // callbacks run wherever ApiClient.MAIN_THREAD dispatches them.
                                builder.callbackExecutor(ApiClient.MAIN_THREAD);
                                ScalarsConverterFactory converterFactory = ScalarsConverterFactory.create();
                                // Retrofit asks converter factories in the order they were added.
                                // Adding scalars before Gson lets the String response type be
                                // converted by the scalars factory rather than by Gson.
                                builder.addConverterFactory(converterFactory);
                                GsonConverterFactory converterFactory2 = GsonConverterFactory.create();
                                builder.addConverterFactory(converterFactory2);
                                // create returns a proxy for the service interface, and the null
                                // checks that follow guard both the proxy and the Call it returns.
                                ApiClient.ApiService apiService = builder.build().create(ApiClient.ApiService.class);
                                if (apiService != null) {
                                    Call<String> call = apiService.updateUserInformation(obj7, i10, i11, i12, accessToken2);
                                    if (call != null) {
                                        // enqueue returns at once and runs the request in the
                                        // background. The wrapper passes the response to the
                                        // fragment's callback through the executor set above.
                                        call.enqueue(new BodyStringCallback(nameAndPasswordUpdateCallback));
                                    }
                                }
                            } else {
                                FragmentEditProfileBinding fragmentEditProfileBinding35 = editProfileFragment.binding;
                                EditText editText14 = fragmentEditProfileBinding35 == null ? null : fragmentEditProfileBinding35.nameInput;
                                Editable text9 = editText14 == null ? null : editText14.getText();
                                String valueOf10 = String.valueOf(text9 == null ? null : text9);
                                int length10 = valueOf10.length() - 1;
                                int i17 = 0;
                                boolean z10 = false;
                                while (i17 <= length10) {
                                    char charAt10 = valueOf10.charAt(!z10 ? i17 : length10);
                                    boolean z;
                                    if (Intrinsics.compare(charAt10, 32) <= 0) {
                                        z = true;
                                    } else {
                                        z = false;
                                    }
                                    if (z10) {
                                        if (!z) {
                                            break;
                                        }
                                        length10--;
                                    } else if (!z) {
                                        z10 = true;
                                    } else {
                                        i17++;
                                    }
                                }
                                // This repeats the trimming above, so this branch sends exactly
                                // the same name as the hasPassword branch.
                                String obj8 = valueOf10.subSequence(i17, length10 + 1).toString();
                                int i13 = editProfileFragment.birthDay;
                                int i14 = editProfileFragment.birthMonth;
                                int i15 = editProfileFragment.birthYear;
                                UserProfileJSONObject.UserObject userObject3 = editProfileFragment.user;
                                String accessToken3 = userObject3 != null ? userObject3.getAccessToken() : null;
                                Intrinsics.checkNotNull(accessToken3);
                                NameUpdateCallback nameUpdateCallback = new NameUpdateCallback(editProfileFragment);
                                Retrofit.Builder builder = new Retrofit.Builder();
                                builder.baseUrl(ApiClient.address("https://api.example/resapi/"));
                                builder.callbackExecutor(ApiClient.MAIN_THREAD);
                                ScalarsConverterFactory converterFactory = ScalarsConverterFactory.create();
                                builder.addConverterFactory(converterFactory);
                                GsonConverterFactory converterFactory2 = GsonConverterFactory.create();
                                builder.addConverterFactory(converterFactory2);
                                ApiClient.ApiService apiService = builder.build().create(ApiClient.ApiService.class);
                                if (apiService != null) {
                                    Call<String> call = apiService.updateUserInformation(obj8, i13, i14, i15, accessToken3);
                                    if (call != null) {
                                        // Only the callback differs from the hasPassword branch,
                                        // so the fragment can react differently to the same server
                                        // reply.
                                        call.enqueue(new BodyStringCallback(nameUpdateCallback));
                                    }
                                }
                            }
                        } else if (editProfileFragment.hasPassword) {
                            FragmentEditProfileBinding fragmentEditProfileBinding36 = editProfileFragment.binding;
                            EditText editText15 = fragmentEditProfileBinding36 == null ? null : fragmentEditProfileBinding36.currentPasswordInput;
                            Editable text10 = editText15 == null ? null : editText15.getText();
                            // Both passwords are sent exactly as typed, untrimmed, unlike the
                            // name; the match check earlier compared the same raw strings.
                            String valueOf7 = String.valueOf(text10 == null ? null : text10);
                            FragmentEditProfileBinding fragmentEditProfileBinding37 = editProfileFragment.binding;
                            EditText editText16 = fragmentEditProfileBinding37 == null ? null : fragmentEditProfileBinding37.newPasswordInput;
                            Editable text11 = editText16 == null ? null : editText16.getText();
                            String valueOf8 = String.valueOf(text11 == null ? null : text11);
                            UserProfileJSONObject.UserObject userObject4 = editProfileFragment.user;
                            String accessToken4 = null;
                            if (userObject4 != null) {
                                accessToken4 = userObject4.getAccessToken();
                            }
                            // As in the other branches, a null token throws here before the
                            // request is built.
                            Intrinsics.checkNotNull(accessToken4);
                            PasswordChangeCallback passwordChangeCallback = new PasswordChangeCallback(editProfileFragment);
                            Retrofit.Builder builder = new Retrofit.Builder();
                            builder.baseUrl(ApiClient.address("https://api.example/resapi/"));
                            builder.callbackExecutor(ApiClient.MAIN_THREAD);
                            ScalarsConverterFactory converterFactory = ScalarsConverterFactory.create();
                            builder.addConverterFactory(converterFactory);
                            GsonConverterFactory converterFactory2 = GsonConverterFactory.create();
                            builder.addConverterFactory(converterFactory2);
                            ApiClient.ApiService apiService = builder.build().create(ApiClient.ApiService.class);
                            if (apiService != null) {
                                // This call carries no name or birthday, so for these accounts any
                                // name edit is not sent by this click.
                                Call<String> call = apiService.updateUserPassword(valueOf7, valueOf8, accessToken4);
                                if (call != null) {
                                    call.enqueue(new BodyStringCallback(passwordChangeCallback));
                                }
                            }
                        }
                        // This runs after the profile or password request is enqueued, not after
                        // it finishes. Both requests are in flight together and may complete in
                        // either order.
                        if (editProfileFragment.hasCountryChanged) {
                            String str2 = editProfileFragment.selectedItem;
                            // A null selection is sent as an empty string instead of null.
                            if (str2 == null) {
                                str2 = "";
                            }
                            // The user id from preferences is sent as its string form. This
                            // request is identified by user and device ids and carries no access
                            // token.
                            String userId = String.valueOf(editProfileFragment.getPreferenceHelper().getUserId());
                            String deviceId = editProfileFragment.getPreferenceHelper().getDeviceId();
                            CountryUpdateCallback countryUpdateCallback = new CountryUpdateCallback(editProfileFragment);
                            Retrofit.Builder builder = new Retrofit.Builder();
                            builder.baseUrl(ApiClient.address("https://api.example/resapi/"));
                            builder.callbackExecutor(ApiClient.MAIN_THREAD);
                            ScalarsConverterFactory converterFactory = ScalarsConverterFactory.create();
                            builder.addConverterFactory(converterFactory);
                            GsonConverterFactory converterFactory2 = GsonConverterFactory.create();
                            builder.addConverterFactory(converterFactory2);
                            ApiClient.ApiService apiService = builder.build().create(ApiClient.ApiService.class);
                            if (apiService != null) {
                                // The response goes to the country callback, which is separate
                                // from the profile and password callbacks above.
                                Call<String> call = apiService.updateSelection(str2, userId, deviceId);
                                if (call != null) {
                                    call.enqueue(new BodyStringCallback(countryUpdateCallback));
                                }
                            }
                        }
                    }
                }
                // Control returns without waiting for any enqueued request, so results arrive
                // later through the callbacks.
                return;
        }
    }
}
