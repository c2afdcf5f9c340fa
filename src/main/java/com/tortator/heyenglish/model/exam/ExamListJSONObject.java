package com.tortator.heyenglish.model.exam;

/**
 * Reply of Questions/listExam. It is the exam list that ObjectTopikExam reads, under the same
 * "Questions" key, so it adds nothing of its own.
 */
public final class ExamListJSONObject extends ObjectTopikExam {
}
