/*
 * Maps a practice exam JSON document onto mutable model classes that hold no logic. Each class
 * pairs private fields with getters, many classes also have setters, and the Gson annotations fix
 * the JSON keys. Beyond the nesting chain, each Question also carries a General block with text,
 * image and audio strings and two translation objects. Each Content carries an Explain, Part holds
 * an Intro, and Questions holds an Intro__2. Translations live in three parallel per-language
 * classes rather than a map, so adding a language means adding a field to each of them. Lists are
 * stored and returned by reference, never copied.
 */
package com.tortator.heyenglish.model.exam;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Nesting runs Questions → skills (Skill) → parts (Part) → question (Question) → content
 * (Content). In places the SerializedName keys differ from the Java field names, e.g. "Questions" for
 * questions and "__Url__" for url, so check both when renaming.
 */
public final class ObjectPracticeTopik {

    /**
     * Content declares no constructor, so Gson uses the implicit no-argument one and sets only the
     * keys present; an absent key leaves its field null. qCorrect, qPoint and chooseAnswer are
     * boxed Integers, so compare them with equals rather than ==, and unbox only after a null
     * check.
     */
    public static final class Content {
        /**
         * qAnswer has no setter, but its getter returns the stored list itself, so editing that
         * list changes the parsed data.
         */
        @SerializedName("q_answer")
        private List<String> qAnswer;
        @SerializedName("q_correct")
        private Integer qCorrect;
        @SerializedName("q_image")
        private String qImage;
        @SerializedName("q_point")
        private Integer qPoint;
        @SerializedName("q_text")
        private String qText;
        /**
         * explain is the only parsed field with a setter, so it can be replaced after parsing
         * while the q_ fields cannot.
         */
        @SerializedName("explain")
        private Explain explain;
        /**
         * Unlike every other field in Content, chooseAnswer has no SerializedName key. Only setChooseAnswer
         * assigns it.
         */
        private Integer chooseAnswer;

        public final Integer getChooseAnswer() {
            return chooseAnswer;
        }

        public final void setChooseAnswer(Integer chooseAnswer) {
            this.chooseAnswer = chooseAnswer;
        }

        public final Explain getExplain() {
            return explain;
        }

        public final void setExplain(Explain explain) {
            this.explain = explain;
        }

        public final List<String> getQAnswer() {
            return this.qAnswer;
        }

        public final Integer getQCorrect() {
            return this.qCorrect;
        }

        public final String getQImage() {
            return this.qImage;
        }

        public final Integer getQPoint() {
            return this.qPoint;
        }

        public final String getQText() {
            return this.qText;
        }
    }

    /**
     * Hyphenated keys such as "zh-CN" are not legal Java names, so those fields take camel-case
     * names and rely on the annotation. Each language string stands alone. A language absent from
     * the JSON reads as null, and nothing here falls back to another language.
     */
    public static final class Explain {
        @SerializedName("en")
        private String en;

        @SerializedName("vi")
        private String vi;

        @SerializedName("zh-CN")
        private String zhCN;

        @SerializedName("zh-TW")
        private String zhTW;

        /**
         * This id is a String under the key "id", read like the language fields around it.
         * Question and Questions read an Integer from a key of the same name.
         */
        @SerializedName("id")
        private String id;

        @SerializedName("ja")
        private String ja;

        @SerializedName("de")
        private String de;

        @SerializedName("ru")
        private String ru;

        @SerializedName("es")
        private String es;

        @SerializedName("fr")
        private String fr;

        public final String getEn() {
            return en;
        }

        public final void setEn(String en) {
            this.en = en;
        }

        public final String getVi() {
            return vi;
        }

        public final void setVi(String vi) {
            this.vi = vi;
        }

        public final String getZhCN() {
            return zhCN;
        }

        public final void setZhCN(String zhCN) {
            this.zhCN = zhCN;
        }

        public final String getZhTW() {
            return zhTW;
        }

        public final void setZhTW(String zhTW) {
            this.zhTW = zhTW;
        }

        public final String getId() {
            return id;
        }

        public final void setId(String id) {
            this.id = id;
        }

        public final String getJa() {
            return ja;
        }

        public final void setJa(String ja) {
            this.ja = ja;
        }

        public final String getDe() {
            return de;
        }

        public final void setDe(String de) {
            this.de = de;
        }

        public final String getRu() {
            return ru;
        }

        public final void setRu(String ru) {
            this.ru = ru;
        }

        public final String getEs() {
            return es;
        }

        public final void setEs(String es) {
            this.es = es;
        }

        public final String getFr() {
            return fr;
        }

        public final void setFr(String fr) {
            this.fr = fr;
        }
    }

    /**
     * General exposes getters only. Once parsed, its strings cannot be replaced, and its
     * translation objects can change only through their own setters.
     */
    public static final class General {
        @SerializedName("g_audio")
        private String gAudio;
        @SerializedName("g_image")
        private String gImage;
        @SerializedName("g_text")
        private String gText;
        @SerializedName("g_text_audio")
        private String gTextAudio;
        /**
         * The two translation keys map to different classes covering the same ten languages, so
         * each needs its own reading code.
         */
        @SerializedName("g_text_audio_translate")
        private GTextAudioTranslate gTextAudioTranslate;
        @SerializedName("g_text_translate")
        private GTextTranslate gTextTranslate;

        public final String getGAudio() {
            return this.gAudio;
        }

        public final String getGImage() {
            return this.gImage;
        }

        public final String getGText() {
            return this.gText;
        }

        public final String getGTextAudio() {
            return this.gTextAudio;
        }

        public final GTextAudioTranslate getGTextAudioTranslate() {
            return this.gTextAudioTranslate;
        }

        public final GTextTranslate getGTextTranslate() {
            return this.gTextTranslate;
        }
    }

    /**
     * Has the same ten keys as Explain in a different field order. Field order has no effect on
     * Gson's key mapping.
     */
    public static final class GTextAudioTranslate {
        @SerializedName("en")
        private String en;

        @SerializedName("vi")
        private String vi;

        @SerializedName("de")
        private String de;

        @SerializedName("zh-CN")
        private String zhCN;

        @SerializedName("zh-TW")
        private String zhTW;

        @SerializedName("id")
        private String id;

        @SerializedName("ja")
        private String ja;

        @SerializedName("ru")
        private String ru;

        @SerializedName("es")
        private String es;

        @SerializedName("fr")
        private String fr;

        public final String getEn() {
            return en;
        }

        public final void setEn(String en) {
            this.en = en;
        }

        public final String getVi() {
            return vi;
        }

        public final void setVi(String vi) {
            this.vi = vi;
        }

        public final String getDe() {
            return de;
        }

        public final void setDe(String de) {
            this.de = de;
        }

        public final String getZhCN() {
            return zhCN;
        }

        public final void setZhCN(String zhCN) {
            this.zhCN = zhCN;
        }

        public final String getZhTW() {
            return zhTW;
        }

        public final void setZhTW(String zhTW) {
            this.zhTW = zhTW;
        }

        public final String getId() {
            return id;
        }

        public final void setId(String id) {
            this.id = id;
        }

        public final String getJa() {
            return ja;
        }

        public final void setJa(String ja) {
            this.ja = ja;
        }

        public final String getRu() {
            return ru;
        }

        public final void setRu(String ru) {
            this.ru = ru;
        }

        public final String getEs() {
            return es;
        }

        public final void setEs(String es) {
            this.es = es;
        }

        public final String getFr() {
            return fr;
        }

        public final void setFr(String fr) {
            this.fr = fr;
        }
    }

    /**
     * Unlike Explain and GTextAudioTranslate, only tw and cn carry SerializedName keys ("zh-TW" and "zh-CN"),
     * and the other eight fields carry none. The accessors are getTw and getCn rather than getZhTW
     * and getZhCN.
     */
    public static final class GTextTranslate {
        /**
         * Without an annotation, Gson by default uses the field name as the key, so en reads "en".
         * Renaming any of these eight fields silently changes its key and leaves the renamed field
         * null.
         */
        private String en;
        @SerializedName("zh-TW")
        private String tw;
        private String vi;
        @SerializedName("zh-CN")
        private String cn;
        private String id;
        private String ja;
        private String de;
        private String ru;
        private String es;
        private String fr;

        public final String getCn() {
            return this.cn;
        }

        public final String getDe() {
            return this.de;
        }

        public final String getEn() {
            return this.en;
        }

        public final String getEs() {
            return this.es;
        }

        public final String getFr() {
            return this.fr;
        }

        public final String getId() {
            return this.id;
        }

        public final String getJa() {
            return this.ja;
        }

        public final String getRu() {
            return this.ru;
        }

        public final String getTw() {
            return this.tw;
        }

        public final String getVi() {
            return this.vi;
        }

        public final void setCn(String cn) {
            this.cn = cn;
        }

        public final void setDe(String de) {
            this.de = de;
        }

        public final void setEn(String en) {
            this.en = en;
        }

        public final void setEs(String es) {
            this.es = es;
        }

        public final void setFr(String fr) {
            this.fr = fr;
        }

        public final void setId(String id) {
            this.id = id;
        }

        public final void setJa(String ja) {
            this.ja = ja;
        }

        public final void setRu(String ru) {
            this.ru = ru;
        }

        public final void setTw(String tw) {
            this.tw = tw;
        }

        public final void setVi(String vi) {
            this.vi = vi;
        }
    }

    /**
     * Intro__1, Intro and Intro__2 declare the same four keys but are separate types. An object of
     * one cannot be passed where another is expected, and a field added to one is not seen through
     * the others.
     */
    public static final class Intro__1 {
        @SerializedName("audio")
        private String audio;
        @SerializedName("image")
        private String image;
        @SerializedName("kind")
        private String kind;
        @SerializedName("title")
        private String title;

        public final String getAudio() {
            return this.audio;
        }

        public final String getImage() {
            return this.image;
        }

        public final String getKind() {
            return this.kind;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setAudio(String audio) {
            this.audio = audio;
        }

        public final void setImage(String image) {
            this.image = image;
        }

        public final void setKind(String kind) {
            this.kind = kind;
        }

        public final void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Filled from each Part's "intro" key. kind is a free String, and no set of allowed values is
     * checked here.
     */
    public static final class Intro {
        @SerializedName("audio")
        private String audio;
        @SerializedName("image")
        private String image;
        @SerializedName("kind")
        private String kind;
        @SerializedName("title")
        private String title;

        public final String getAudio() {
            return this.audio;
        }

        public final String getImage() {
            return this.image;
        }

        public final String getKind() {
            return this.kind;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setAudio(String audio) {
            this.audio = audio;
        }

        public final void setImage(String image) {
            this.image = image;
        }

        public final void setKind(String kind) {
            this.kind = kind;
        }

        public final void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * A Part with no "question" key leaves the list null rather than empty, so iterate only after
     * a null check. setQuestion stores the given list itself.
     */
    public static final class Part {
        @SerializedName("intro")
        private Intro intro;
        @SerializedName("question")
        private List<Question> question;
        @SerializedName("title")
        private String title;

        public final Intro getIntro() {
            return this.intro;
        }

        public final List<Question> getQuestion() {
            return this.question;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setIntro(Intro intro) {
            this.intro = intro;
        }

        public final void setQuestion(List<Question> question) {
            this.question = question;
        }

        public final void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Each Question has one General block and one title but a list of Content items, so several
     * items share them.
     */
    public static final class Question {
        @SerializedName("content")
        private List<Content> content;
        @SerializedName("general")
        private General general;
        /**
         * This is a boxed Integer, so a question without an "id" key yields null, not 0.
         */
        @SerializedName("id")
        private Integer id;
        @SerializedName("kind")
        private String kind;
        @SerializedName("title")
        private String title;

        public final List<Content> getContent() {
            return this.content;
        }

        public final General getGeneral() {
            return this.general;
        }

        public final Integer getId() {
            return this.id;
        }

        public final String getKind() {
            return this.kind;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setContent(List<Content> content) {
            this.content = content;
        }

        public final void setGeneral(General general) {
            this.general = general;
        }

        public final void setId(Integer id) {
            this.id = id;
        }

        public final void setKind(String kind) {
            this.kind = kind;
        }

        public final void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * level, premium and sumScore are boxed Integers with no range checks. sumScore is read as
     * given, not computed from the Skill scores.
     */
    public static final class Questions {
        @SerializedName("id")
        private Integer id;
        /**
         * This is typed as Intro__2 rather than Intro, even though its JSON key "intro" matches
         * Part's. Values cannot pass between the two fields without copying.
         */
        @SerializedName("intro")
        private Intro__2 intro;
        @SerializedName("level")
        private Integer level;
        @SerializedName("name")
        private String name;
        @SerializedName("premium")
        private Integer premium;
        /**
         * Skills keep their JSON order; nothing here sorts or indexes them.
         */
        @SerializedName("skills")
        private List<Skill> skills;
        @SerializedName("sum_score")
        private Integer sumScore;

        public final Integer getId() {
            return this.id;
        }

        public final Intro__2 getIntro() {
            return this.intro;
        }

        public final Integer getLevel() {
            return this.level;
        }

        public final String getName() {
            return this.name;
        }

        public final Integer getPremium() {
            return this.premium;
        }

        public final List<Skill> getSkills() {
            return this.skills;
        }

        public final Integer getSumScore() {
            return this.sumScore;
        }

        public final void setId(Integer id) {
            this.id = id;
        }

        public final void setIntro(Intro__2 intro) {
            this.intro = intro;
        }

        public final void setLevel(Integer level) {
            this.level = level;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final void setPremium(Integer premium) {
            this.premium = premium;
        }

        public final void setSkills(List<Skill> skills) {
            this.skills = skills;
        }

        public final void setSumScore(Integer sumScore) {
            this.sumScore = sumScore;
        }
    }

    public static final class Intro__2 {
        @SerializedName("audio")
        private String audio;
        @SerializedName("image")
        private String image;
        @SerializedName("kind")
        private String kind;
        @SerializedName("title")
        private String title;

        public final String getAudio() {
            return this.audio;
        }

        public final String getImage() {
            return this.image;
        }

        public final String getKind() {
            return this.kind;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setAudio(String audio) {
            this.audio = audio;
        }

        public final void setImage(String image) {
            this.image = image;
        }

        public final void setKind(String kind) {
            this.kind = kind;
        }

        public final void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * count, scores and time are boxed Integers read as given. Nothing here checks count against
     * the number of questions under parts.
     */
    public static final class Skill {
        @SerializedName("count")
        private Integer count;
        @SerializedName("name")
        private String name;
        @SerializedName("parts")
        private List<Part> parts;
        @SerializedName("scores")
        private Integer scores;
        @SerializedName("time")
        private Integer time;
        @SerializedName("type")
        private String type;

        public final Integer getCount() {
            return this.count;
        }

        public final String getName() {
            return this.name;
        }

        public final List<Part> getParts() {
            return this.parts;
        }

        public final Integer getScores() {
            return this.scores;
        }

        public final Integer getTime() {
            return this.time;
        }

        public final String getType() {
            return this.type;
        }

        public final void setCount(Integer count) {
            this.count = count;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final void setParts(List<Part> parts) {
            this.parts = parts;
        }

        public final void setScores(Integer scores) {
            this.scores = scores;
        }

        public final void setTime(Integer time) {
            this.time = time;
        }

        public final void setType(String type) {
            this.type = type;
        }
    }

    /**
     * The root fields have getters but no setters, so only deserialization or reflection fills
     * them. Without the "Questions" key, getQuestions returns null.
     */
    @SerializedName("Questions")
    private Questions questions;
    @SerializedName("__Url__")
    private String url;

    public final Questions getQuestions() {
        return this.questions;
    }

    public final String getUrl() {
        return this.url;
    }
}
