/*
 * Declares the Retrofit calls for listing exams, fetching one exam by id and language, and
 * reporting a faulty question. testExam and practiceExam hit the same endpoint and differ only in
 * the type the reply is decoded into.
 */
package app.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import com.tortator.heyenglish.model.exam.ExamJSONObject;
import com.tortator.heyenglish.model.exam.ExamListJSONObject;
import com.tortator.heyenglish.model.exam.MessageJSONObject2;
import com.tortator.heyenglish.model.exam.ObjectPracticeTopik;

public interface ExamApi {

    @GET("Questions/listExam")
    Call<ExamListJSONObject> listExams();

    @GET("Questions/testExam")
    Call<ExamJSONObject> testExam(@Query("id") int id, @Query("lang") String language);

    /** The same reply as testExam, read whole: the exam's skills, parts and questions to practise. */
    @GET("Questions/testExam")
    Call<ObjectPracticeTopik> practiceExam(@Query("id") int id, @Query("lang") String language);

    /**
     * The report travels as query parameters on a GET, so content is placed in the URL.
     */
    @GET("Questions/errorQuestionReport")
    Call<MessageJSONObject2> reportErrorQuestion(@Query("id") int id, @Query("content") String content);
}
