package app.api;

import com.tortator.heyenglish.model.exam.ExamJSONObject;
import com.tortator.heyenglish.model.exam.ExamListJSONObject;
import com.tortator.heyenglish.model.exam.MessageJSONObject2;

/**
 * Unlike ApiService, these calls carry no access token, and testExam names its language field
 * lang, not language.
 */
public interface ExamApi {

    @kk.f_2("Questions/listExam")
    hk.b_2<ExamListJSONObject> listExams();

    @kk.f_2("Questions/testExam")
    hk.b_2<ExamJSONObject> testExam(@kk.t_2("id") int id, @kk.t_2("lang") String language);

    @kk.f_2("Questions/errorQuestionReport")
    hk.b_2<MessageJSONObject2> reportErrorQuestion(@kk.t_2("id") int id, @kk.t_2("content") String content);
}
