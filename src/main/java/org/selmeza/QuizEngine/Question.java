/*
 * Holds one question, its answer options as FlagRecord entries and its QuestionState; timeSpent is
 * boxed and may be null.
 */
package org.selmeza.QuizEngine;

import java.util.ArrayList;

class Question {

    int score;

    int id;

    int categoryId;

    int quizId;

    String explanationImage;

    String text;

    String prompt;

    String explanation;

    String correctIndex;

    ArrayList<FlagRecord> options;

    String image;

    int attempt;

    Double timeSpent;

    boolean answered = false;

    QuestionState status;
}
