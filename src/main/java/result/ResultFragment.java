/*
 * Shows one result page from fields the owner sets before the view is created: result, questions,
 * callback and questionId. Both lists are built in onViewCreated. The reveal is posted so it runs
 * after this method returns.
 */
package result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortator.heyenglish.model.exam.ObjectResultPart;
import com.tortator.heyenglish.model.unit.CommonModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.adapter.QuestionAdapter;
import app.adapter.ResultAdapter;
import app.exam.ExamTaskRunnable;
import callbacks.ItemQuestionCallBack;
import databinding.ResultLayoutBinding;

/**
 * A page of results: above, the summary of result (an ObjectResultPart: its kind and correct/total
 * points) when there is one; below, the question cards, whose taps go to callback. The list is
 * revealed by ExamTaskRunnable type 1.
 */
public final class ResultFragment extends Fragment {
    public static final int ID = 0;

    public ResultLayoutBinding binding;
    /**
     * Only an ObjectResultPart draws a summary; any other value, null included, leaves the summary
     * empty.
     */
    public Object result;
    /**
     * Read when the view is created, so it must be filled before then.
     */
    public List<CommonModel> questions = new ArrayList<>();
    public ItemQuestionCallBack callback;
    /** The id the question cards resolve their audio with. */
    public String questionId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ResultLayoutBinding.inflate(inflater, container, false);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        List<CommonModel> summary = new ArrayList<>();
        if (result instanceof ObjectResultPart) {
            ObjectResultPart part = (ObjectResultPart) result;
            CommonModel row = new CommonModel();
            row.setTxt(part.getIdKind());
            // Correct out of total: 7 of 10 gives "7/10".
            row.setTxt2(part.getQuesCorrect() + "/" + part.getQuesTotal());
            summary = Collections.singletonList(row);
        }
        binding.rcvSummary.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rcvSummary.setAdapter(new ResultAdapter(summary, requireContext()));
        // Five question cards per row.
        binding.listView.setLayoutManager(new GridLayoutManager(requireContext(), 5));
        binding.listView.setAdapter(new QuestionAdapter(questions, requireContext(), callback, questionId, true));
        // Posted, so it runs after this method returns and the lists are attached.
        view.post(new ExamTaskRunnable(this, 1));
    }
}
