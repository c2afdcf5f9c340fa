/*
 * Builds its list once the view exists. HomeAdapter works over sections, and its callbacks come
 * back into this fragment as ItemClickListener, AdsPositionCallback and ChoiceCallback, plus a
 * lambda that speaks a word. The ads reply is parsed only to check it and is then saved as raw
 * text in AppPreferences, where onAdsPosition reads it again. The view model is made on first use
 * and carries premium requests to a PremiumObserver tied to the view's lifecycle.
 */
package com.tortator.heyenglish.view.fragment.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tortator.heyenglish.R;
import com.tortator.heyenglish.model.ads_inhouse.AdsInhouseObject;
import com.tortator.heyenglish.model.history.ObjectHistoryUnitUser;
import com.tortator.heyenglish.view.custom_view.my_ads.RelativeAdsBanner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import analytics.EventLogger;
import app.api.AdsService;
import app.api.ApiClient;
import app.api.BodyStringCallback;
import app.callback.AdsPositionCallback;
import app.callback.ChoiceCallback;
import app.data.AppPreferences;
import app.data.SpeakTextHelper;
import app.fontscale.HistoryUnitAdapter;
import app.home.HomeAdapter;
import app.listener.ItemClickListener;
import base.BaseFragment;
import kotlin.Unit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import transport.storage.PremiumObserver;

/**
 * The home screen, the start destination of MainActivity's graph: HomeAdapter's sections in the
 * order of sections, and the in-house ad banner. It fetches the in-house ads (ads/adsInhouse) and
 * routes the sections' clicks: shortcuts scroll to their section or open their screen, the upgrade
 * shortcut asks for premium (which PremiumObserver logs).
 */
public class HomeFragment extends BaseFragment implements ItemClickListener, AdsPositionCallback, ChoiceCallback {
    public static final int INDEX = 0;
    public final EventLogger eventLogger = new EventLogger();
    /**
     * The section types in display order. Every scroll and refresh turns a type into an adapter
     * position with indexOf, so reordering this list moves the sections without touching those
     * calls.
     */
    private final ArrayList<Integer> sections = new ArrayList<>(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8));
    private HomeViewModel viewModel;
    private HomeAdapter adapter;
    private RecyclerView recyclerView;
    private RelativeAdsBanner adsBanner;

    public HomeViewModel getViewModel() {
        // The view model is created on first use and then reused, so every caller shares the same
        // premiumRequested.
        if (viewModel == null) {
            viewModel = new androidx.lifecycle.ViewModelProvider(this).get(HomeViewModel.class);
        }
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The nav controller is stored through setNavController before any click handler here can
        // need it.
        setNavController(NavHostFragment.findNavController(this));
        recyclerView = view.findViewById(R.id.rv_home);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The speak lambda returns Unit.INSTANCE because the adapter takes a Kotlin function. It
        // ignores id and speaks only word, with no extra callback.
        adapter = new HomeAdapter(requireActivity(), this, (id, word) -> {
            new SpeakTextHelper().speak(requireContext(), word, null);
            return Unit.INSTANCE;
        }, this, this, getChildFragmentManager(), sections);
        recyclerView.setAdapter(adapter);
        adsBanner = view.findViewById(R.id.ads_banner);
        adsBanner.showAds();
        // Observing with the view's lifecycle stops delivery once the view is destroyed, and a new
        // view registers a new PremiumObserver.
        getViewModel().premiumRequested.observe(getViewLifecycleOwner(), new PremiumObserver(this));
        fetchAds();
    }

    /** Asks the server for the in-house ads; a reply that reads as ads is stored and shown. */
    private void fetchAds() {
        AppPreferences prefs = getPreferenceHelper();
        // Scalars conversion hands the body over as a plain string, which is parsed by hand below
        // so the raw text itself can be stored.
        AdsService service = ApiClient.newBuilder("https://service.example/resapi/")
                .addConverterFactory(ScalarsConverterFactory.create()).build().create(AdsService.class);
        service.getAdsInhouse(requireContext().getPackageName(), prefs.getCountryCode(), prefs.getAppLanguage(), "android")
                .enqueue(new BodyStringCallback(reply -> {
                    // A reply that fails to parse, or parses without ads, returns before anything
                    // is saved, so the stored ads stay as they were.
                    try {
                        AdsInhouseObject ads = new Gson().fromJson(reply, AdsInhouseObject.class);
                        if (ads == null || ads.getAds() == null) return;
                    } catch (JsonSyntaxException e) {
                        return;
                    }
                    // The raw reply is saved before the view check, so it is kept even when the
                    // view is gone by the time the reply arrives.
                    prefs.setAds(reply);
                    // A reply that arrives after the view is destroyed stops here, because adapter
                    // and adsBanner belong to that old view.
                    if (getView() == null) return;
                    // Only the row of section type 1 is refreshed, which is position 1 in the
                    // default order.
                    adapter.notifyItemChanged(sections.indexOf(1));
                    adsBanner.showAds();
                }));
    }

    private void scrollToSection(int type) {
        // Example: shortcut 3 asks for type 6, which indexOf finds at position 6 in the default
        // list.
        recyclerView.smoothScrollToPosition(sections.indexOf(type));
    }

    private void openLink(String link) {
        // Null or empty links are ignored, so an ad without a link opens nothing.
        if (link != null && link.length() > 0) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
    }

    /** A shortcut of the profile row, by its id (HomeAdapter lists them). */
    @Override
    public void execute(Integer id) {
        // Shortcuts 1 to 4 scroll to sections 2, 3, 6 and 8. Shortcut 5 requests premium through
        // the view model, and 6 and 8 navigate. Any other id, such as 7, does nothing.
        switch (id) {
            case 1:
                scrollToSection(2);
                break;
            case 2:
                scrollToSection(3);
                break;
            case 3:
                scrollToSection(6);
                break;
            case 4:
                scrollToSection(8);
                break;
            case 5:
                // PremiumObserver reacts to this value through the observer registered in
                // onViewCreated.
                getViewModel().premiumRequested.setValue(true);
                break;
            case 6:
                getNavController().navigate(R.id.settingsFragment);
                break;
            case 8:
                getNavController().navigate(R.id.specializedVocabulary);
                break;
        }
    }

    /** A tapped page of the ad pager opens its ad's link. */
    @Override
    public void onAdsPosition(int position) {
        // The ads are read back from the stored raw reply, and position indexes its top_2_android
        // list.
        AdsInhouseObject ads = new Gson().fromJson(getPreferenceHelper().getAds(), AdsInhouseObject.class);
        openLink(ads.getAds().getTop_2_android().get(position).getLink());
    }

    @Override
    public void onItemClick(int viewId, Object item) {
        if (viewId == R.id.btn_edit) {
            getNavController().navigate(R.id.editProfileFragment);
        } else if (viewId == R.id.btn_log_out) {
            // Sign-in status 0 is written, and then every row of the adapter rebinds.
            getPreferenceHelper().setSignInStatus(0);
            adapter.notifyDataSetChanged();
        } else if (viewId == R.id.iv_setting_daily) {
            getNavController().navigate(R.id.settingsFragment);
        } else if (viewId == R.id.tv_more_theory) {
            Bundle args = new Bundle();
            // For this view, item is the id string, passed on as ID.
            args.putString("ID", (String) item);
            getNavController().navigate(R.id.theory_fragment, args);
        } else if (viewId == R.id.rv_his) {
            // A history entry is a submitted exam: its certificate screen takes the submit time (the
            // entry holds seconds, the certificate reads milliseconds) and the exam's id and level
            // from the entry's record.
            ObjectHistoryUnitUser entry = (ObjectHistoryUnitUser) item;
            Map<?, ?> record = HistoryUnitAdapter.Companion.record(entry);
            Bundle args = new Bundle();
            args.putLong("TIME_SUBMIT", entry.getTime() * 1000L);
            // instanceof Number accepts any numeric type, and intValue truncates, so 3.0 becomes
            // 3. A missing or non-numeric value leaves that argument out.
            if (record != null && record.get("id") instanceof Number) {
                args.putInt("ID_EXAM", ((Number) record.get("id")).intValue());
            }
            if (record != null && record.get("level") instanceof Number) {
                args.putInt("LEVEL_EXAM", ((Number) record.get("level")).intValue());
            }
            // Navigation goes ahead even without ID_EXAM or LEVEL_EXAM, so the certificate screen
            // gets only what the record held.
            getNavController().navigate(R.id.getCertificateExamFragment, args);
        }
    }
}
