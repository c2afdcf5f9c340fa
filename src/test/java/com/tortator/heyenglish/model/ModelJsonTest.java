/*
 * Parses small JSON samples with a plain Gson and checks the model getters. It covers server key
 * names that differ from the getters and the exam status worked out from score, level and end
 * time. It also checks that a tip reply read as one type survives being written back and read as
 * the stored tip type.
 */
package com.tortator.heyenglish.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;
import com.tortator.heyenglish.model.ads_inhouse.AdsInhouseObject;
import com.tortator.heyenglish.model.exam.ExamListJSONObject;
import com.tortator.heyenglish.model.exam.ObjectPracticeTopik;
import com.tortator.heyenglish.model.exam.ObjectTopikExam;
import com.tortator.heyenglish.model.unit.TipObject;
import com.tortator.heyenglish.model.unit.TipObjectJson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The model rules the exam, in-house ads and tips jobs rest on, read through Gson as the app does. */
@RunWith(RobolectricTestRunner.class)
public class ModelJsonTest {

    @Test
    public void practiceExamReadsItsServerKeys() {
        // The server's keys differ from the getters in case and form: "Questions", "__Url__",
        // "q_point" and "zh-CN" must reach getQuestions, getUrl, getQPoint and getZhCN.
        ObjectPracticeTopik topik = new Gson().fromJson("{\"Questions\":{\"skills\":[{\"type\":\"read\",\"parts\":[{\"question\":[{\"content\":"
                + "[{\"q_point\":2,\"explain\":{\"zh-CN\":\"cn\"}}]}]}]}]},\"__Url__\":\"u\"}", ObjectPracticeTopik.class);
        ObjectPracticeTopik.Content content = topik.getQuestions().getSkills().get(0).getParts().get(0).getQuestion().get(0).getContent().get(0);
        assertEquals("u", topik.getUrl());
        assertEquals(Integer.valueOf(2), content.getQPoint());
        assertEquals("cn", content.getExplain().getZhCN());
    }

    @Test
    public void examListPassMarkIs80Or120AtLevel2() {
        // Three exams: one at level 2, one at level 1 and one whose JSON has no level at all.
        ExamListJSONObject list = new Gson().fromJson("{\"Questions\":[{\"id\":1,\"level\":2},{\"id\":2,\"level\":1},{\"id\":3}]}", ExamListJSONObject.class);
        ObjectTopikExam.Question level2 = list.getQuestions().get(0);
        level2.setScoreAchieve(100);
        // At level 2 a score of 100 gives status -1, and 120 gives 1.
        assertEquals(-1, level2.getStatusExam());
        level2.setScoreAchieve(120);
        assertEquals(1, level2.getStatusExam());
        ObjectTopikExam.Question level1 = list.getQuestions().get(1);
        level1.setScoreAchieve(80);
        // At level 1 a score of 80 already gives 1, a pass mark lower than level 2's.
        assertEquals(1, level1.getStatusExam());
        // No score and no end time leaves the exam ungraded; a set end time grades a zero score.
        ObjectTopikExam.Question noLevel = list.getQuestions().get(2);
        noLevel.setScoreAchieve(0);
        assertEquals(0, noLevel.getStatusExam());
        noLevel.setTimeEnd(5L);
        noLevel.setScoreAchieve(0);
        assertEquals(-1, noLevel.getStatusExam());
    }

    @Test
    public void inhouseAdsReadTheQuangcaoAndPackageKeys() {
        // The ads are read from under "quangcao", and each entry's "package" key is what
        // getPackage returns.
        AdsInhouseObject ads = new Gson().fromJson("{\"quangcao\":{\"top_2_android\":[{\"package\":\"com.example.app\"}]}}", AdsInhouseObject.class);
        AdsInhouseObject.Top2Android top = ads.getAds().getTop_2_android().get(0);
        assertEquals("com.example.app", top.getPackage());
    }

    @Test
    public void tipsFromTheServerReadBackAsTheStoredTipList() {
        Gson gson = new Gson();
        TipObjectJson reply = gson.fromJson("{\"data\":[{\"contents\":\"<b>t</b>\",\"keyId\":\"k1\",\"isFavorite\":false}]}", TipObjectJson.class);
        // The reply is written back to JSON with the same Gson and read as TipObject, so both
        // types must use the same JSON shape for contents, keyId and isFavorite.
        TipObject.Data tip = gson.fromJson(gson.toJson(reply), TipObject.class).getData().get(0);
        assertEquals("<b>t</b>", tip.getContents());
        assertEquals("k1", tip.getKeyId());
        assertFalse(tip.isFavorite());
    }
}
