/*
 * Works on the fragment it holds and writes its results back into that fragment. The parsed
 * attempt goes to setPracticeTopik, and the title and pager go to the fragment's binding. Each
 * part becomes a ResultFragment that gets its cards, its point totals and a click callback closing
 * over that part's question ids. The pages and titles then go to a TabPagerAdapter on the
 * fragment's child fragment manager.
 */
package com.tortator.heyenglish.view.fragment.exam.answer;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tortator.heyenglish.R;
import com.tortator.heyenglish.model.exam.ObjectPracticeTopik;
import com.tortator.heyenglish.model.exam.ObjectResultPart;
import com.tortator.heyenglish.model.unit.CommonModel;
import com.tortator.heyenglish.viewmodel.database.question.QuestionDB;

import java.util.ArrayList;
import java.util.List;

import entity.ObjectItem;
import databinding.FragmentAnswerExamQuestionBinding;
import result.ResultFragment;
import ui.theory.TabPagerAdapter;

/**
 * Fills AnswerExamQuestionFragment: reads the attempt (QuestionDB
 * "data_json_object_practice_<ID_EXAM>_<user id>"), and shows its skill INDEX_SKILL as one tab per
 * part, with the part's correct/total points and a card per question (answered or not), numbered
 * through the skill. A tapped card goes to questionClickListener with its question's id. A missing
 * record or skill shows the error toast.
 */
public final class ViewPagerSetupTask implements Runnable {
    public final AnswerExamQuestionFragment fragment;
    public final int type;

    public ViewPagerSetupTask(AnswerExamQuestionFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void run() {
        // requireContext below throws when the fragment is not added, so a detached fragment ends
        // the task here.
        if (!fragment.isAdded()) {
            return;
        }
        Context context = fragment.requireContext();
        // The key joins the exam id and the user id: exam 12 for user 5 reads
        // data_json_object_practice_12_5.
        ObjectItem item = QuestionDB.Companion.getObjectItem(context,
                "data_json_object_practice_" + fragment.getExamId() + "_" + fragment.getPreferenceHelper().getUserId());
        try {
            // A missing record clears the stored attempt. Malformed JSON instead leaves whatever
            // the fragment already held, and the checks below then work on that.
            fragment.setPracticeTopik(item == null ? null : new Gson().fromJson(item.value, ObjectPracticeTopik.class));
        } catch (JsonSyntaxException ignored) {
        }
        ObjectPracticeTopik practice = fragment.getPracticeTopik();
        List<ObjectPracticeTopik.Skill> skills = practice != null && practice.getQuestions() != null ? practice.getQuestions().getSkills() : null;
        // An index outside the skill list counts as missing too: with two skills, index 2 shows
        // the toast and builds no tabs.
        if (skills == null || fragment.getIndexSkill() < 0 || fragment.getIndexSkill() >= skills.size()) {
            Toast.makeText(context, fragment.getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
            return;
        }
        ObjectPracticeTopik.Skill skill = skills.get(fragment.getIndexSkill());
        // The type is compared lower-cased, so READ and Read both match. Anything other than read
        // or write, including null, gets the listening title.
        String type = skill.getType() == null ? "" : skill.getType().toLowerCase();
        FragmentAnswerExamQuestionBinding binding = fragment.getBinding();
        binding.tvTitle.setText(type.equals("read") ? R.string.skill_read_exam : type.equals("write") ? R.string.skill_write_exam : R.string.skill_listen_exam);
        List<Fragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        int number = 0;
        // A null part list gives an empty pager rather than the toast.
        List<ObjectPracticeTopik.Part> parts = skill.getParts() != null ? skill.getParts() : new ArrayList<>();
        for (ObjectPracticeTopik.Part part : parts) {
            ResultFragment page = new ResultFragment();
            ObjectResultPart result = new ObjectResultPart();
            // kind is never null, so it can serve both as the result's kind and as a fallback tab
            // title.
            String kind = part.getIntro() != null && part.getIntro().getKind() != null ? part.getIntro().getKind() : "";
            result.setIdKind(kind);
            List<Integer> ids = new ArrayList<>();
            for (ObjectPracticeTopik.Question question : part.getQuestion() != null ? part.getQuestion() : new ArrayList<ObjectPracticeTopik.Question>()) {
                // -1 (a plain card) while some content of the question has no answer.
                int answered = 1;
                for (ObjectPracticeTopik.Content content : question.getContent() != null ? question.getContent() : new ArrayList<ObjectPracticeTopik.Content>()) {
                    Integer choice = content.getChooseAnswer();
                    // Both null and 0 count as no answer, and one such content makes the whole
                    // question's card plain.
                    if (choice == null || choice == 0) {
                        answered = -1;
                    }
                    // Only contents with a point value count. Each adds its points to the total,
                    // and also to the correct sum when qCorrect equals the chosen answer. Example:
                    // two contents worth 2 and 3, with only the first right, give 2 of 5.
                    if (content.getQPoint() != null) {
                        result.setQuesTotal(result.getQuesTotal() + content.getQPoint());
                        if (content.getQCorrect() != null && content.getQCorrect().equals(choice)) {
                            result.setQuesCorrect(result.getQuesCorrect() + content.getQPoint());
                        }
                    }
                }
                CommonModel card = new CommonModel();
                // number runs across all parts of the skill, so a second part that follows a first
                // part of 10 questions starts at 11.
                card.setTxt(String.valueOf(++number));
                card.setSelectedAnswer(answered);
                page.questions.add(card);
                ids.add(question.getId());
            }
            // A part with no questions gets a null result instead of 0 of 0.
            page.result = ids.isEmpty() ? null : result;
            // Every page gets the exam id, as a string, in questionId.
            page.questionId = String.valueOf(fragment.getExamId());
            // The callback maps a card's position to this part's question id through its own ids
            // list, so positions restart at 0 on each page while the card numbers do not.
            page.callback = (position, holder, extra, clickKind) -> fragment.getQuestionClickListener().onQuestionClick(ids.get(position));
            pages.add(page);
            // The title falls back from the part's title to its kind, and then to its one-based
            // page number: a third part with neither is titled 3.
            titles.add(part.getTitle() != null ? part.getTitle() : kind.length() > 0 ? kind : String.valueOf(pages.size()));
        }
        binding.viewPager.setAdapter(new TabPagerAdapter(fragment.getChildFragmentManager(), pages, titles));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
