/*
 * Pairs a subject string resource with an optional body resource, where 0 means no body template.
 * The three predefined types set only a subject, so their bodyRes is 0.
 */
package com.fentedex.foundation.android.userinteraction.support;

import com.fentedex.foundation.android.userinteraction.StringResources;

public class FeedbackType
{
   public static final FeedbackType APP_FEEDBACK = new FeedbackType(StringResources.feedback_intent_email_subject_app_feedback);
   public static final FeedbackType APP_PROBLEM = new FeedbackType(StringResources.feedback_intent_email_subject_app_problem);
   public static final FeedbackType APP_SUGGESTION = new FeedbackType(StringResources.feedback_intent_email_subject_app_suggestion);
   private final int subjectRes;
   private final int bodyRes;

   public FeedbackType(int subjectRes)
   {
      // A bodyRes of 0 makes sendFeedbackEmail skip the template, because it checks for a value
      // above 0.
      this(subjectRes, 0);
   }

   public FeedbackType(int subjectRes, int bodyRes)
   {
      this.subjectRes = subjectRes;
      this.bodyRes = bodyRes;
   }

   public int getSubjectRes()
   {
      return subjectRes;
   }

   public int getBodyRes()
   {
      return bodyRes;
   }
}
