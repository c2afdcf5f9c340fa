/*
 * Fills the form once per view from the stored profile and keeps its state in public fields for
 * the save path and its callbacks. The birth date lives in three ints that the picker changes and
 * showBirthday prints, and the country field records edits through its TextWatcher. The first
 * focus on the current password opens the new-password row. sendPasswordChange needs user to be
 * set, since it sends user's access token.
 */
package com.tortator.heyenglish.view.fragment.user;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tortator.heyenglish.R;
import com.tortator.heyenglish.model.user.UserProfileJSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.api.ApiClient;
import app.api.BodyStringCallback;
import app.databinding.FragmentEditProfileBinding;
import app.practice.answers.ProfileEditClickListener;
import app.profile.PasswordChangeCallback;
import base.BaseFragment;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The profile editor (graph destination editProfileFragment) for the stored profile: name, birth
 * date (a date picker), country (typed, one of the device's country names) and, once the current
 * password row is tapped (hasPassword), a password change. Save is ProfileEditClickListener type 3:
 * it checks the form, shakes the bad fields (app.profile's callbacks then show their errors) and
 * sends it with the stored token; the replies come back to onProfileReply and report. The tree keeps
 * no sign-in kind, so isSocial stays false; isLinked is true while a profile is stored.
 */
public final class EditProfileFragment extends BaseFragment {
    public FragmentEditProfileBinding binding;
    public boolean hasError;
    public boolean hasPassword;
    public boolean isSocial;
    public boolean isLinked;
    /**
     * Set by any text change after the watcher is added, even one that restores the old country.
     */
    public boolean hasCountryChanged;
    public final List<String> allowedItems = new ArrayList<>();
    /**
     * Null until the country text first changes; it then holds the raw typed text, which need not
     * be one of allowedItems.
     */
    public String selectedItem;
    public UserProfileJSONObject.UserObject user;
    /**
     * Defaults shown and offered by the picker when the stored profile lacks any part of the birth
     * date: 01/01/2000.
     */
    public int birthDay = 1;
    public int birthMonth = 1;
    public int birthYear = 2000;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEditProfileBinding.inflate(inflater, container);
        UserProfileJSONObject profile = getPreferenceHelper().getUserProfile();
        user = profile == null ? null : profile.getUser();
        isLinked = user != null;
        if (user != null) {
            binding.nameInput.setText(user.getName());
            binding.countryInput.setText(user.getCountry());
            // All three parts or none: one missing part keeps all three defaults, so a stored day
            // never mixes with year 2000.
            if (user.getDay_of_birth() != null && user.getMonth_of_birth() != null && user.getYear_of_birth() != null) {
                birthDay = user.getDay_of_birth();
                birthMonth = user.getMonth_of_birth();
                birthYear = user.getYear_of_birth();
            }
        }
        showBirthday();
        binding.birthdayInput.setOnClickListener(v -> new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
            birthYear = year;
            // DatePickerDialog counts months 0 to 11 and birthMonth counts 1 to 12: March arrives
            // as 2 and is stored as 3, and the dialog is opened with birthMonth - 1.
            birthMonth = month + 1;
            birthDay = day;
            showBirthday();
        }, birthYear, birthMonth - 1, birthDay).show());
        for (String code : Locale.getISOCountries()) {
            allowedItems.add(new Locale("", code).getDisplayCountry());
        }
        binding.countryInput.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, allowedItems));
        // Added after the stored country is set, so loading the profile does not mark the country
        // as changed.
        binding.countryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                hasCountryChanged = true;
                selectedItem = s.toString();
            }
        });
        // Only the first focus acts; hasPassword is never reset here, so the new-password row
        // stays shown.
        binding.currentPasswordInput.setOnFocusChangeListener((v, focused) -> {
            if (focused && !hasPassword) {
                hasPassword = true;
                binding.layoutNewPassword.setVisibility(View.VISIBLE);
                binding.currentPasswordInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock_green, 0, 0, 0);
            }
        });
        binding.btnSave.setOnClickListener(new ProfileEditClickListener(this, 3));
        return binding.root;
    }

    private void showBirthday() {
        // Locale.US keeps ASCII digits: day 5, month 3 and year 2000 print as 05/03/2000.
        binding.birthdayInput.setText(String.format(Locale.US, "%02d/%02d/%04d", birthDay, birthMonth, birthYear));
    }

    public int getColor(int colorRes) {
        return ContextCompat.getColor(requireContext(), colorRes);
    }

    /** A failed field, once its shake ends: a red underline and, where the field has one, its error text. */
    public void showError(View underline, TextView error, int message) {
        // The shake can end after the fragment has left its activity; without this return,
        // getColor's requireContext would throw IllegalStateException.
        if (!isAdded()) {
            return;
        }
        underline.setBackgroundColor(getColor(R.color.colorRed));
        if (error != null) {
            error.setText(message);
            error.setVisibility(View.VISIBLE);
        }
    }

    /** A profile reply (null when the request failed): stored when it holds a user, then reported. Tells whether it was stored. */
    public boolean onProfileReply(String body) {
        UserProfileJSONObject profile = null;
        // Gson returns null for a null body and throws JsonSyntaxException for malformed text;
        // either way profile stays null.
        try {
            profile = new Gson().fromJson(body, UserProfileJSONObject.class);
        } catch (JsonSyntaxException e) {
            // not a profile: reported as a failure below
        }
        // A reply without a user leaves the stored profile and user as they were.
        boolean stored = profile != null && profile.getUser() != null;
        if (stored) {
            getPreferenceHelper().saveUserProfile(body);
            user = profile.getUser();
        }
        report(stored ? R.string.profile_updated : R.string.something_wrong);
        return stored;
    }

    /** The password change that follows a stored profile: the inputs as typed, with the token. */
    public void sendPasswordChange() {
        // A new client is built on every call; scalars comes first, so Retrofit reads String
        // bodies as plain text before Gson is tried.
        ApiClient.ApiService api = ApiClient.newBuilder("https://api.example/resapi/").addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiClient.ApiService.class);
        // Passwords go exactly as typed, untrimmed; user must be non-null here, or reading its
        // token throws.
        api.updateUserPassword(binding.currentPasswordInput.getText().toString(), binding.newPasswordInput.getText().toString(),
                user.getAccessToken()).enqueue(new BodyStringCallback(new PasswordChangeCallback(this)));
    }

    public void report(int message) {
        // Replies arrive asynchronously, possibly after the fragment is gone, and requireContext
        // would then throw.
        if (isAdded()) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
