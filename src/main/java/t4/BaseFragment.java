package t4;

/** The same base as base.BaseFragment, under the name AnswerExamQuestionFragment imports. */
public class BaseFragment extends base.BaseFragment {
}
