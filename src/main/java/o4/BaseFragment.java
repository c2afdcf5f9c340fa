package o4;

/** The same base as base.BaseFragment, under the name the special-vocabulary fragments import. */
public class BaseFragment extends base.BaseFragment {
}
