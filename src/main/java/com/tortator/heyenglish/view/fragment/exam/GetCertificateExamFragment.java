/*
 * Shows an exam certificate: the user's details, the issue and expiry dates, per-skill scores and
 * a pass or fail verdict. onCreate reads the submit time, level and exam id from the arguments.
 * onCreateView inflates and binds the layout once and reuses that view tree on later calls.
 * onViewCreated fills the views once per fragment instance, loads the stored practice JSON from
 * QuestionDB, parses it with Gson and sums points per skill and per part into results. onCreate
 * must run before onViewCreated, because idExam and timeSubmit are used to build the lookup key
 * and the dates.
 */
package com.tortator.heyenglish.view.fragment.exam;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.navigation.Navigation;

import base.BaseFragment;

import callbacks.CertificateShareClickListener;

import clicks.CertificateBackClickListener;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.model.exam.ObjectPracticeTopik;
import com.tortator.heyenglish.model.exam.ObjectResultSkill;
import com.tortator.heyenglish.model.exam.ObjectResultPart;
import com.tortator.heyenglish.viewmodel.database.question.QuestionDB;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import databinding.GetCertificateExamBinding;

import entity.ObjectItem;

import handlers.CertificateAnswersClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ui.DrawableHelper;

import app.data.GlobalHelper;

import androidx.viewbinding.ViewBindings;

public final class GetCertificateExamFragment extends BaseFragment {
   public static final int ZERO = 0;
   /**
    * Null until the first onCreateView. After that the same binding and root view are returned
    * every time, so values set on its views persist across view recreation.
    */
   public GetCertificateExamBinding binding;
   /**
    * Read from preferences in onViewCreated. Selects the certificate border colour: white in night
    * mode, the day text colour otherwise.
    */
   public boolean isDarkTheme;
   /**
    * Milliseconds since the epoch, as passed to new Date(long). A value of 0 means no submission
    * time, and both date fields then show "...".
    */
   public long timeSubmit;
   public ObjectPracticeTopik practiceTopik;
   /**
    * Defaults to 1. Only the value 2 raises the pass mark to 120; every other value uses 80.
    */
   public int levelExam = 1;
   /**
    * Defaults to -1 when no argument is given. It forms part of the QuestionDB key, so a missing
    * id looks up the key ending in "_-1_" plus the user id.
    */
   public int idExam = -1;
   /**
    * Gets one ObjectResultSkill per skill in parse order, each holding one ObjectResultPart per
    * part. It is never cleared, so it relies on the initialized-root-view guard to stop a second
    * fill from doubling the entries.
    */
   public final ArrayList<ObjectResultSkill> results = new ArrayList<>();

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         timeSubmit = arguments.getLong("TIME_SUBMIT", 0L);
         levelExam = arguments.getInt("LEVEL_EXAM", 1);
         idExam = arguments.getInt("ID_EXAM", -1);
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      if (binding == null) {
         // attachToRoot is false, so the container only supplies layout params. The fragment
         // framework attaches the returned view itself.
         View view = inflater.inflate(R.layout.fragment_get_certificate_exan, container, false);
         int id;
         // Each lookup assigns id before testing for null. A break out of this labelled block
         // therefore leaves id pointing at the first missing view, which the exception message
         // below reports.
         missingView: {
            id = R.id.btn_answer;
            CardView btnAnswer = (CardView) ViewBindings.findChildViewById(view, id);
            if (btnAnswer == null) {
               break missingView;
            }
            id = R.id.img_back;
            ImageView imgBack = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgBack == null) {
               break missingView;
            }
            id = R.id.ivArrowDown;
            ImageView ivArrowDown = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivArrowDown == null) {
               break missingView;
            }
            id = R.id.layout_share;
            LinearLayout layoutShare = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (layoutShare == null) {
               break missingView;
            }
            id = R.id.line_title;
            LinearLayout lineTitle = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (lineTitle == null) {
               break missingView;
            }
            id = R.id.linear_1;
            LinearLayout linear1 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linear1 == null) {
               break missingView;
            }
            id = R.id.linear_2;
            LinearLayout linear2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linear2 == null) {
               break missingView;
            }
            id = R.id.linear_certificate;
            LinearLayout linearCertificate = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearCertificate == null) {
               break missingView;
            }
            id = R.id.linear_score;
            LinearLayout linearScore = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearScore == null) {
               break missingView;
            }
            id = R.id.relative_certificate;
            RelativeLayout relativeCertificate = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (relativeCertificate == null) {
               break missingView;
            }
            id = R.id.relative_info;
            RelativeLayout relativeInfo = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (relativeInfo == null) {
               break missingView;
            }
            id = R.id.relative_l_r_w;
            RelativeLayout relativeLRW = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (relativeLRW == null) {
               break missingView;
            }
            id = R.id.relative_level;
            RelativeLayout relativeLevel = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (relativeLevel == null) {
               break missingView;
            }
            id = R.id.relative_listen_read;
            RelativeLayout relativeListenRead = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (relativeListenRead == null) {
               break missingView;
            }
            id = R.id.relative_score_1_2;
            RelativeLayout relativeScore12 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (relativeScore12 == null) {
               break missingView;
            }
            id = R.id.relative_total_score;
            RelativeLayout relativeTotalScore = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (relativeTotalScore == null) {
               break missingView;
            }
            id = R.id.tv_1;
            TextView tv1 = (TextView) ViewBindings.findChildViewById(view, id);
            if (tv1 == null) {
               break missingView;
            }
            id = R.id.tv_2;
            TextView tv2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (tv2 == null) {
               break missingView;
            }
            id = R.id.tv_country_user;
            TextView tvCountryUser = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvCountryUser == null) {
               break missingView;
            }
            id = R.id.tv_day_of_birth;
            TextView tvDayOfBirth = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvDayOfBirth == null) {
               break missingView;
            }
            id = R.id.tv_l;
            TextView tvL = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvL == null) {
               break missingView;
            }
            id = R.id.tv_level;
            TextView tvLevel = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvLevel == null) {
               break missingView;
            }
            id = R.id.tv_name_user;
            TextView tvNameUser = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvNameUser == null) {
               break missingView;
            }
            id = R.id.tv_passed;
            TextView tvPassed = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvPassed == null) {
               break missingView;
            }
            id = R.id.tv_r;
            TextView tvR = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvR == null) {
               break missingView;
            }
            id = R.id.tv_sc_12;
            TextView tvSc12 = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvSc12 == null) {
               break missingView;
            }
            id = R.id.tv_score;
            TextView tvScore = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvScore == null) {
               break missingView;
            }
            id = R.id.tv_score_1;
            TextView tvScore1 = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvScore1 == null) {
               break missingView;
            }
            id = R.id.tv_score_2;
            TextView tvScore2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvScore2 == null) {
               break missingView;
            }
            id = R.id.tv_score_3;
            TextView tvScore3 = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvScore3 == null) {
               break missingView;
            }
            id = R.id.tv_section;
            TextView tvSection = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvSection == null) {
               break missingView;
            }
            id = R.id.tv_sex_user;
            TextView tvSexUser = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvSexUser == null) {
               break missingView;
            }
            id = R.id.tv_test_type;
            TextView tvTestType = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvTestType == null) {
               break missingView;
            }
            id = R.id.tv_time_certificate;
            TextView tvTimeCertificate = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvTimeCertificate == null) {
               break missingView;
            }
            id = R.id.tv_time_certificate_expire;
            TextView tvTimeCertificateExpire = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvTimeCertificateExpire == null) {
               break missingView;
            }
            id = R.id.tv_title_1;
            TextView tvTitle1 = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvTitle1 == null) {
               break missingView;
            }
            id = R.id.tv_title_2;
            TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvTitle2 == null) {
               break missingView;
            }
            id = R.id.tv_total_score;
            TextView tvTotalScore = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvTotalScore == null) {
               break missingView;
            }
            id = R.id.tv_total_score_1;
            TextView tvTotalScore1 = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvTotalScore1 == null) {
               break missingView;
            }
            id = R.id.tv_w;
            TextView tvW = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvW == null) {
               break missingView;
            }
            id = R.id.txt_title_exam;
            TextView txtTitleExam = (TextView) ViewBindings.findChildViewById(view, id);
            if (txtTitleExam == null) {
               break missingView;
            }
            // The root is cast to RelativeLayout, so the layout's top-level element must be a
            // RelativeLayout or a ClassCastException follows.
            binding = new GetCertificateExamBinding((RelativeLayout) view, btnAnswer, imgBack, ivArrowDown,
                  layoutShare, lineTitle, linear1, linear2, linearCertificate, linearScore, relativeCertificate,
                  relativeInfo, relativeLRW, relativeLevel, relativeListenRead, relativeScore12,
                  relativeTotalScore, tv1, tv2, tvCountryUser, tvDayOfBirth, tvL, tvLevel, tvNameUser, tvPassed,
                  tvR, tvSc12, tvScore, tvScore1, tvScore2, tvScore3, tvSection, tvSexUser, tvTestType,
                  tvTimeCertificate, tvTimeCertificateExpire, tvTitle1, tvTitle2, tvTotalScore, tvTotalScore1,
                  tvW, txtTitleExam);
            return binding.root;
         }
         // Reached only through a break above. getResourceName returns the full
         // "package:type/entry" form of the missing id.
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      // reuse the cached view: detach it from its old parent first
      ViewParent parent = binding.root.getParent();
      ViewGroup parentGroup;
      if (parent instanceof ViewGroup) {
         parentGroup = (ViewGroup) parent;
      } else {
         parentGroup = null;
      }
      // A View can have only one parent, so the cached root must be detached from the previous
      // container before the framework adds it to the new one. Without this, adding it would throw
      // an IllegalStateException.
      if (parentGroup != null) {
         parentGroup.removeView(binding.root);
      }
      return binding.root;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      // The flag makes all setup run once per fragment instance. When the view is recreated, the
      // cached binding already carries the filled text and listeners, so the work and the results
      // list are not repeated.
      if (!getHasInitializedRootView()) {
         setHasInitializedRootView(true);
         setNavController(Navigation.findNavController(view));
         showResult: {
            // If the fragment is not attached, the whole data block is skipped and no toast
            // appears. The click listeners below are still set.
            if (isAdded()) {
               isDarkTheme = getPreferenceHelper().isNightMode();
               // A height of 0 or less adds no top padding, so the title row keeps its layout
               // padding.
               if (getPreferenceHelper().getStatusBarHeight() > 0) {
                  binding.lineTitle.setPadding(0, getPreferenceHelper().getStatusBarHeight(), 0, 0);
               }

               binding.relativeCertificate.setBackground(DrawableHelper.createStrokeDrawable(requireContext(),
                     isDarkTheme ? R.color.colorWhite : R.color.colorText_Day, 2.0F, 0.0F));
               binding.btnAnswer.setBackground(DrawableHelper.createRoundedDrawable(requireContext(), R.color.colorPrimary, 30.0F));

               String name = getPreferenceHelper().getUserField(3);
               // An empty name shows "..." instead of a blank field. The sex field always shows
               // "...".
               binding.tvNameUser.setText(name.length() == 0 ? "..." : name);
               binding.tvSexUser.setText("...");
               // The stored value is used as the country part of a Locale with an empty language.
               // getDisplayCountry then names it in the device locale, for example "KR" gives
               // "South Korea" under an English locale. An empty value gives an empty string.
               binding.tvCountryUser.setText(getPreferenceHelper().getUserField(9).length() > 0
                     ? new Locale("", getPreferenceHelper().getUserField(9)).getDisplayCountry()
                     : "");

               String birthYear = getPreferenceHelper().getUserField(6);
               String birthMonth = getPreferenceHelper().getUserField(5);
               String birthDay = getPreferenceHelper().getUserField(4);
               // All three parts must be non-empty. For example, year "1995", month "07" and day
               // "14" give "1995/07/14" with the format hint on a second line. Otherwise "..." is
               // shown.
               if (birthYear.length() > 0 && birthMonth.length() > 0 && birthDay.length() > 0) {
                  String birthDate = birthYear + "/" + birthMonth + "/" + birthDay + "\nyyyy/mm/dd";
                  binding.tvDayOfBirth.setText(birthDate);
               } else {
                  binding.tvDayOfBirth.setText("...");
               }

               SharedPreferences preferences = getPreferenceHelper().prefs;
               // Values 1, 2 and 3 map to three test-type labels. Any other value leaves the text
               // the layout already holds.
               int levelTopik = preferences.getInt("levelTopikCurrent", 1);
               if (levelTopik != 1) {
                  if (levelTopik != 2) {
                     if (levelTopik == 3) {
                        binding.tvTestType.setText("EPS TOPIK");
                     }
                  } else {
                     binding.tvTestType.setText("TOPIK II");
                  }
               } else {
                  binding.tvTestType.setText("TOPIK I");
               }

               // A successful formatting path breaks out of this block and skips the placeholders.
               // A zero time or any exception while formatting falls through to "...".
               submitTime: {
                  if (timeSubmit != 0L) {
                     try {
                        Date date = new Date(timeSubmit);
                        String issued = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(date);
                        binding.tvTimeCertificate.setText(issued + "\nyyyy/mm/dd");
                        // the certificate expires two years after submission
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        // Calendar.add moves only the year by two and clamps the day when that
                        // month is shorter in the target year. The expiry date is formatted with
                        // the same pattern as the issue date.
                        calendar.add(Calendar.YEAR, 2);
                        String expire = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                              .format(calendar.getTime());
                        binding.tvTimeCertificateExpire.setText(expire + "\nyyyy/mm/dd");
                        break submitTime;
                     } catch (Exception e) {
                        // fall back to the placeholder text below
                     }
                  }
                  binding.tvTimeCertificate.setText("...");
                  binding.tvTimeCertificateExpire.setText("...");
               }

               int userId = getPreferenceHelper().getUserId();
               Context context = requireContext();
               // The key joins the exam id and the user id. For example, idExam 5 and userId 42
               // look up "data_json_object_practice_5_42".
               ObjectItem entity = QuestionDB.Companion.getObjectItem(context,
                     "data_json_object_practice_" + idExam + "_" + userId);
               String json;
               // A missing row and a row with a null value are both turned into an empty string.
               // Parsing is then skipped and the error toast is shown below.
               if (entity == null || (json = entity.value) == null) {
                  json = "";
               }

               if (json.length() > 0) {
                  try {
                     // On a JsonSyntaxException practiceTopik keeps its previous value, which is
                     // null on the first pass, and the checks below then lead to the toast.
                     practiceTopik = new Gson().fromJson(json, ObjectPracticeTopik.class);
                  } catch (JsonSyntaxException e) {
                     // leave practiceTopik unset; handled below
                  }
               }

               ObjectPracticeTopik topik = practiceTopik;
               List<ObjectPracticeTopik.Skill> skillList = null;
               // Scoring runs only when questions exist and the skill list is non-empty. Each
               // failing check drops out of these ifs and reaches the "something wrong" toast
               // after the block.
               if ((topik != null ? topik.getQuestions() : null) != null) {
                  ObjectPracticeTopik topikCheck = practiceTopik;
                  ObjectPracticeTopik.Questions questions;
                  List<ObjectPracticeTopik.Skill> skills;
                  if (topikCheck != null && (questions = topikCheck.getQuestions()) != null) {
                     skills = questions.getSkills();
                  } else {
                     skills = null;
                  }

                  if (skills != null && !skills.isEmpty()) {
                     ObjectPracticeTopik topikData = practiceTopik;
                     if (topikData != null) {
                        ObjectPracticeTopik.Questions topikQuestions = topikData.getQuestions();
                        if (topikQuestions != null) {
                           // This reads the same list that was just checked as non-empty, so the
                           // loop below iterates over it.
                           skillList = topikQuestions.getSkills();
                        }
                     }

                     // These six sums span all skills, while partTotal and partCorrect are reset
                     // for each part. The sums feed the three score fields, the grand total and
                     // the pass check.
                     int writeTotal = 0;
                     int listenCorrect = 0;
                     int listenTotal = 0;
                     int readCorrect = 0;
                     int readTotal = 0;
                     int writeCorrect = 0;
                     for (ObjectPracticeTopik.Skill skill : skillList) {
                        String type = skill.getType();
                        if (type == null) {
                           type = "";
                        }

                        // A null type becomes "" and any text other than read or write counts as
                        // skill 0. Unknown skills therefore add to the listen sums.
                        String skillName = type.toLowerCase(Locale.getDefault());
                        // 0 = listen (and anything unknown), 1 = read, 2 = write
                        int skillType;
                        if (skillName.equals("read")) {
                           skillType = 1;
                        } else if (skillName.equals("write")) {
                           skillType = 2;
                        } else {
                           skillType = 0;
                        }

                        // The result is appended to results before it is filled. It receives a
                        // fresh, initially empty part list even when the skill has no parts.
                        ObjectResultSkill result = new ObjectResultSkill();
                        results.add(result);
                        result.setType(skillType);
                        ArrayList<ObjectResultPart> partResults = new ArrayList<>();
                        result.setListObjectResultPart(partResults);
                        List<ObjectPracticeTopik.Part> parts = skill.getParts();
                        if (parts != null && !parts.isEmpty()) {
                           for (ObjectPracticeTopik.Part part : parts) {
                              ObjectResultPart partResult = new ObjectResultPart();
                              partResults.add(partResult);
                              ObjectPracticeTopik.Intro intro = part.getIntro();
                              String kind;
                              // A missing intro or a missing kind stores "" as the part's kind id.
                              if (intro == null || (kind = intro.getKind()) == null) {
                                 kind = "";
                              }

                              partResult.setIdKind(kind);
                              // A null or empty question list records 0/0 for the part and adds
                              // nothing to the skill sums.
                              List<ObjectPracticeTopik.Question> questionList = part.getQuestion();
                              int partTotal;
                              int partCorrect;
                              if (questionList != null && !questionList.isEmpty()) {
                                 partTotal = 0;
                                 partCorrect = 0;
                                 for (ObjectPracticeTopik.Question question : questionList) {
                                    List<ObjectPracticeTopik.Content> contents = question.getContent();
                                    if (contents != null) {
                                       for (ObjectPracticeTopik.Content content : contents) {
                                          // A content without qPoint is skipped entirely, even if
                                          // answered correctly. intValue truncates, so a point of
                                          // 2.5 counts as 2.
                                          Number qPoint = content.getQPoint();
                                          if (qPoint != null) {
                                             int point = qPoint.intValue();
                                             partTotal += point;
                                             if (skillType != 0) {
                                                if (skillType != 1) {
                                                   if (skillType == 2) {
                                                      writeTotal += point;
                                                   }
                                                } else {
                                                   readTotal += point;
                                                }
                                             } else {
                                                listenTotal += point;
                                             }

                                             Number qCorrect = content.getQCorrect();
                                             if (qCorrect != null) {
                                                int correctAnswer = qCorrect.intValue();
                                                Number chooseAnswer = content.getChooseAnswer();
                                                // An answer scores when both numbers are present and
                                                // equal as ints, and an unanswered content counts as
                                                // wrong. For example, points 2, 3 and 2 with the
                                                // first and third answered correctly give partTotal
                                                // 7 and partCorrect 4.
                                                if (chooseAnswer != null && correctAnswer == chooseAnswer.intValue()) {
                                                   partCorrect += point;
                                                   if (skillType != 0) {
                                                      if (skillType != 1) {
                                                         if (skillType == 2) {
                                                            writeCorrect += point;
                                                         }
                                                      } else {
                                                         readCorrect += point;
                                                      }
                                                   } else {
                                                      listenCorrect += point;
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              } else {
                                 partTotal = 0;
                                 partCorrect = 0;
                              }

                              // The per-part totals go into the result objects that the answers
                              // screen can read through results.
                              partResult.setQuesTotal(partTotal);
                              partResult.setQuesCorrect(partCorrect);
                           }
                        }
                     }

                     // Any write points at all give both rows 150.8dp and show tvW and tvScore3.
                     // With writeTotal 0 the rows shrink to 100dp and those two views are hidden
                     // with GONE.
                     ViewGroup.LayoutParams layoutParams = binding.relativeLRW.getLayoutParams();
                     GlobalHelper appUtils = getGlobalHelper();
                     Context context1 = requireContext();
                     int visibility;
                     if (writeTotal != 0) {
                        layoutParams.height = (int) appUtils.dpToPx(150.8F, context1);
                        binding.relativeScore12.getLayoutParams().height = (int) getGlobalHelper().dpToPx(150.8F, requireContext());
                        visibility = View.VISIBLE;
                     } else {
                        layoutParams.height = (int) appUtils.dpToPx(100.0F, context1);
                        binding.relativeScore12.getLayoutParams().height = (int) getGlobalHelper().dpToPx(100.0F, requireContext());
                        visibility = View.GONE;
                     }

                     binding.tvW.setVisibility(visibility);
                     binding.tvScore3.setVisibility(visibility);
                     // Each score shows as correct/total, for example "40/100". The third field is
                     // set even when it is hidden.
                     binding.tvScore1.setText(listenCorrect + "/" + listenTotal);
                     binding.tvScore2.setText(readCorrect + "/" + readTotal);
                     binding.tvScore3.setText(writeCorrect + "/" + writeTotal);
                     int listenReadCorrect = listenCorrect + readCorrect;
                     // The two int additions happen before the string join, because Java evaluates
                     // + left to right. For example, listen 40/100, read 50/100 and write 0/0 give
                     // "90/200".
                     binding.tvTotalScore1.setText(writeCorrect + listenReadCorrect + "/"
                           + (readTotal + listenTotal + writeTotal));
                     // pass mark: 120 for level 2, otherwise 80
                     int passScore = levelExam != 1 && levelExam == 2 ? 120 : 80;
                     binding.tvPassed.setText(getString(writeCorrect + listenReadCorrect >= passScore ? R.string.result_tb_pass
                           : R.string.result_tb_notpass));
                     // Leaving the labelled block here skips the error toast that every
                     // incomplete-data path falls through to.
                     break showResult;
                  }
               }

               // Reached when the stored JSON is missing, malformed, or has no questions or
               // skills. The scores then keep their layout text.
               if (isAdded()) {
                  Toast.makeText(requireContext(), getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
               }
            }
         }

         // The listeners are attached after the data block whatever its outcome, so back, share
         // and answers stay usable even when loading failed.
         binding.imgBack.setOnClickListener(new CertificateBackClickListener(this, 10));
         binding.ivArrowDown.setOnClickListener(new CertificateShareClickListener(this, 10));
         binding.btnAnswer.setOnClickListener(new CertificateAnswersClickListener(this, 13));
      }
   }
}
