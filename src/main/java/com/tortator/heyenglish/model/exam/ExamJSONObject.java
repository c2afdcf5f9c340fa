/*
 * Gson models for reading one exam reply. The outer class only groups Question, General and Trans,
 * which callers reach through nested getters such as getGeneral().getTxtAudioTrans(). All fields
 * are private and set by reflection, so there are no setters and every value stays as parsed.
 */
package com.tortator.heyenglish.model.exam;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of Questions/testExam, read by the explanation pages. Question and General take the keys
 * of ObjectPracticeTopik.Question and ObjectPracticeTopik.General, which read the same exam JSON.
 */
public final class ExamJSONObject {

    public static final class Question {
        /**
         * Annotated keys must match the JSON exactly, and a missing key leaves its field null.
         */
        @SerializedName("kind")
        private String kind;
        @SerializedName("general")
        private General general;

        public final String getKind() {
            return this.kind;
        }

        public final General getGeneral() {
            return this.general;
        }
    }

    /**
     * txtAudio is the audio's subtitle, txtAudioTrans its translation and txtReadTrans the
     * translation of the reading text.
     */
    public static final class General {
        @SerializedName("g_text_audio")
        private String txtAudio;
        /**
         * Both translations use Trans, so a caller picks a language through the matching getter,
         * e.g. getVi() for vi.
         */
        @SerializedName("g_text_audio_translate")
        private Trans txtAudioTrans;
        @SerializedName("g_text_translate")
        private Trans txtReadTrans;

        public final String getTxtAudio() {
            return this.txtAudio;
        }

        public final Trans getTxtAudioTrans() {
            return this.txtAudioTrans;
        }

        public final Trans getTxtReadTrans() {
            return this.txtReadTrans;
        }
    }

    /**
     * One String per language key; a missing language reads null.
     */
    public static final class Trans {
        /**
         * Keys without an annotation match the field names, e.g. the JSON key vi fills vi.
         */
        private String es;
        private String fr;
        private String ko;
        private String vi;
        /**
         * Hyphenated keys are not legal Java names, so the annotations map zh-CN and zh-TW onto
         * zhCN and zhTW.
         */
        @SerializedName("zh-CN")
        private String zhCN;
        @SerializedName("zh-TW")
        private String zhTW;

        public final String getEs() {
            return this.es;
        }

        public final String getFr() {
            return this.fr;
        }

        public final String getKo() {
            return this.ko;
        }

        public final String getVi() {
            return this.vi;
        }

        public final String getZhCN() {
            return this.zhCN;
        }

        public final String getZhTW() {
            return this.zhTW;
        }
    }
}
