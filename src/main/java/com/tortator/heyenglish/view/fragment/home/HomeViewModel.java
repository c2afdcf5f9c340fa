/*
 * Starts premiumRequested at false, so an observer gets false at once instead of waiting for a
 * first value.
 */
package com.tortator.heyenglish.view.fragment.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** HomeFragment's state: premiumRequested turns true when the user asks for the premium upgrade. */
public class HomeViewModel extends ViewModel {
    public final MutableLiveData<Boolean> premiumRequested = new MutableLiveData<>(false);
}
