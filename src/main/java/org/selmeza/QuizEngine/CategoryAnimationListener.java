/*
 * Runs when an animation on the category screen ends. It fills the CategoryActivity's detail views
 * from selectedQuiz, installs the chart, sets the history button and ad area, then starts two
 * FlipAnimation steps on mainLayout. It reads and writes the activity's fields directly, so
 * selectedQuiz, maxQuestions and chart must be set before the animation ends. data must hold at
 * least one double array.
 */
package org.selmeza.QuizEngine;

import android.view.View;
import android.view.animation.Animation;

import java.util.List;

class CategoryAnimationListener implements Animation.AnimationListener {
    final CategoryActivity activity;

    final List data;

    CategoryAnimationListener(final CategoryActivity activity, List data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        activity.titleView.setText(activity.selectedQuiz.title);
        // Only the exact type "Quiz" gets its number appended, as in "Quiz 3"; other types show
        // the type alone.
        if (activity.selectedQuiz.type.equals("Quiz")) {
            activity.quizTitleView.setText(String.format("%s %d", activity.selectedQuiz.type, activity.selectedQuiz.number));
        } else {
            activity.quizTitleView.setText(activity.selectedQuiz.type);
        }
        activity.questionSlider.setMax(activity.maxQuestions);
        // The slider starts halfway, rounded down by integer division: 25 gives 12.
        activity.questionSlider.setProgress(activity.maxQuestions / 2);

        // Clearing first leaves the chart as the only child. It also detaches the chart if an
        // earlier selection added it, since addView rejects a view that still has a parent.
        if (activity.graphContainer.getChildCount() > 0) {
            activity.graphContainer.removeAllViews();
        }

        activity.graphContainer.addView(activity.chart);
        // History needs at least two points in the first series; otherwise the button is disabled
        // and dimmed to 40%.
        if (((double[]) data.get(0)).length > 1) {
            activity.historyButton.setEnabled(true);
            activity.historyButton.setAlpha(1.0f);
        } else {
            activity.historyButton.setEnabled(false);
            activity.historyButton.setAlpha(.4f);
        }

        // With the full version bought, any ad view is destroyed and its container hidden.
        if (SharedState.fullVersionPurchased) {
            if (activity.adView != null) {
                activity.adView.destroy();
            }
            activity.adContainer.setVisibility(View.GONE);
        }

        // A zero-length step from -90 to -270 is followed by a 300 ms step from -270 to -360; both
        // keep their end state through setFillAfter.
        FlipAnimation reroll = new FlipAnimation(-90.0f, -270.0f, 384.0f, 0.0f, 0.0f,
                true);
        reroll.setDuration(0);
        reroll.setFillAfter(true);
        activity.mainLayout.startAnimation(reroll);

        FlipAnimation rotation = new FlipAnimation(-270.0f, -360.0f, 384.0f, 0.0f, 0.0f,
                true);
        rotation.setDuration(300);
        rotation.setFillAfter(true);
        activity.mainLayout.startAnimation(rotation);
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public void onAnimationStart(final Animation animation) {
    }
}
