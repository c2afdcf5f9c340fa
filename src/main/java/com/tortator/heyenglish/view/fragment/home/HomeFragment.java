package com.tortator.heyenglish.view.fragment.home;

import androidx.fragment.app.Fragment;

/** The home screen, the start destination of MainActivity's graph. */
public class HomeFragment extends Fragment {
}
